/*
 * Overrides createDefaultModel so each new IntField uses an IntegerDocument as its text model.
 */
package gui;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class IntField extends JTextField {

  private static final long serialVersionUID = -8179404758831202795L;
  
  
  @Override
  protected Document createDefaultModel() {
    return new IntegerDocument();
  }

}
