/*
 * Builds a fixed 500 by 350 window that is not resizable, with an optional scaled logo at the top
 * and localized about text in the centre. The constructor runs setLayout, which fetches the
 * content pane before setImage and aboutContent add to it. see() shows the window.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ResourceBundle;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class AboutPage extends JFrame{
  public static final ResourceBundle STRINGS = ResourceBundle.getBundle("gui.Strings");
  private static final long serialVersionUID = 1L;
  private Container content;
  /**
   * The path is looked up as a class resource, relative to this class's package unless it starts
   * with "/".
   */
  private String logoPath = "";
  
  public AboutPage(String path) {
    this.logoPath = path;
    setLayout();
  }
  
  private void aboutContent(){
    JPanel aboutContentTextHolder = new JPanel();
    JTextArea aboutTextContent = new JTextArea();
    aboutTextContent.setEditable(false);
    aboutTextContent.setAlignmentX(Component.CENTER_ALIGNMENT);
    aboutTextContent.setAlignmentY(Component.CENTER_ALIGNMENT);
    aboutTextContent.setLineWrap(true);
    aboutTextContent.setWrapStyleWord(true);
    aboutTextContent.setOpaque(false);
    aboutTextContent.setText(STRINGS.getString("ABOUT_WINDOW"));
    
    aboutContentTextHolder.setLayout(new BorderLayout());
    // A fully transparent 50-pixel matte border serves as padding on every side of the text.
    aboutContentTextHolder.setBorder(BorderFactory.createMatteBorder(50, 50, 50, 50, new Color(0, 0, 0, 0)));
    aboutContentTextHolder.add(aboutTextContent, BorderLayout.CENTER);
    
    content.add(aboutContentTextHolder, BorderLayout.CENTER);
    
  }

  public void see() {
    setVisible(true);
  }
  
  private void setImage() {
    // Load the logo image; the stream is closed after it
    try (InputStream stream = getClass().getResourceAsStream(logoPath)) {
    // A resource that cannot be found yields a null stream, so the window is built without a logo.
    if (stream != null) {
        BufferedImage image = ImageIO.read(stream);
        ImageIcon originalIcon = new ImageIcon(image);
        Image originalImage = originalIcon.getImage();
        // Scales to 75 by 25 pixels whatever the source's aspect ratio.
        Image resizedImage = originalImage.getScaledInstance(75, 25, Image.SCALE_SMOOTH);
        ImageIcon resizedIcon = new ImageIcon(resizedImage);
        JLabel logoLabel = new JLabel(resizedIcon);
        content.add(logoLabel, BorderLayout.NORTH);
    }
    } catch (IOException e) {
        e.printStackTrace();
    } catch (IllegalArgumentException e) {
        e.printStackTrace();
    }
}
  
  private void setLayout() {
    setTitle(STRINGS.getString("ABOUT_UNITED"));
    setSize(500,350);
    setResizable(false);
    // content must be assigned before setImage and aboutContent run, since both add components to
    // it.
    content = getContentPane();
    content.setLayout(new BorderLayout());
    setImage();
    aboutContent();
  }
}
