package gui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Class that checks if the inserting String is a number (Integer).
 * 
 */
public class IntegerDocument extends PlainDocument {

	/** Universal version Identifier */
	private static final long serialVersionUID = 5345923600982457353L;

	/**
	 * Method to check if the inserting String is a number (Integer).
	 * 
	 * @param offset	documents offset
	 * @param text		to insert
	 * @return true if the String is Integer
	 */
	public boolean checkInsert(int offset, String text){
		// The whole text as it would read after the insert is parsed. A sign is accepted only at
		// the front, and a value beyond the int range is refused. An empty insert into an empty
		// document fails as well.
		try {
			//true, if we could transfer to Integer
			Integer.parseInt(super.getText(0, offset) + text + super.getText(offset, getLength() - offset));
			
			return true;
		} catch (NumberFormatException | BadLocationException e) {
			//Return false if we couldn't transfer to Integer
			return false;
		}
	}
	
	/**
	 * Method to check if the remaining String is a number (Integer).
	 * 
	 * @param offset	documents offset
	 * @param remove	to remove
	 * @return	true if the remaining String is empty or a number
	 */
	public boolean checkRemove(int offset, int remove){
		try{
			//true, if we could transfer to Integer
			String temp = super.getText(0, offset) + super.getText(offset + remove, getLength() - offset - remove);
			// An empty remainder is allowed so the field can be cleared completely.
			if(!temp.equals(""))
				Integer.parseInt(temp);
			
			return true;
		} catch (NumberFormatException | BadLocationException e) {
			//Return false if we couldn't transfer to Integer
			return false;
		}
	}
	
	/**
	 * Method to check if the replaced String is a number (Integer).
	 * 
	 * @param offset	documents offset
	 * @param remove	to remove
	 * @param text		to insert
	 * @return true if the resulting String is empty or Integer
	 */
	public boolean checkReplace(int offset, int remove, String text){
		try{
			//true, if we could transfer to Integer
			String temp = super.getText(0, offset) + text + super.getText(offset + remove, getLength() - offset - remove);
			if(!temp.equals(""))
				Integer.parseInt(temp);
			
			return true;
		} catch (NumberFormatException | BadLocationException e) {
			//Return false if we couldn't transfer to Integer
			return false;
		}
		
	}
	
	/**
	 * A rejected edit is dropped without notice. An offset out of range is also swallowed here and
	 * never thrown.
	 */
	@Override
	public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
		//We make sure the inserting String is a number (Integer)
		if(checkInsert(offset, text))
			super.insertString(offset, text, attributes);
	}
	
	@Override
	public void remove(int offset, int length) throws BadLocationException{
		//We make sure the remaining String is empty or number (Integer)
		if(checkRemove(offset, length))
			super.remove(offset, length);
	}
	
	/**
	 * Only the final text is checked here, so the removal and insertion skip the checks above: a
	 * lone sign left between them must not stop the removal.
	 */
	@Override
	public void replace(int offset, int length, String text, AttributeSet attributes) throws BadLocationException{
		//We make sure the resulting String is empty or number (Integer)
		if(checkReplace(offset, length, text)) {
			super.remove(offset, length);
			super.insertString(offset, text, attributes);
		}
	}
}
