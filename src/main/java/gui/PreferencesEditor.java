package gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The preferences editor dialog with functionality for editing and saving preferences.
 *
 */
public class PreferencesEditor extends JDialog {

    //Resource bundle for localization
	public static final ResourceBundle STRINGS = 
            ResourceBundle.getBundle("gui.Strings");
	
    private static final long serialVersionUID = 1L;
    private static final String PREFERENCES_FILE = "preferences.properties";
    private JPanel shortcutPanel;

    /**
     * Main constructor for the preferences editor
     * @param parent reference to the parent frame
     */
    public PreferencesEditor(final JFrame parent) {
        // Modal: making it visible blocks the caller until it is hidden or disposed.
        super(parent, STRINGS.getString("PREF_EDIT"), true);
        initializeUI();
    }

    /**
     * Label first, field second: saveShortcuts expects each field right after its label.
     */
    private void addCheckBoxField(final JPanel panel, final String menuOption) {
        final JLabel label = new JLabel(menuOption + ": ");
        panel.add(label);
        final JCheckBox checkBox = new JCheckBox();
        panel.add(checkBox);
    }
    
    private void addNumberField(final JPanel panel, final String menuOption) {
        final JLabel label = new JLabel(menuOption + ": ");
        panel.add(label);
        final IntField tf = new IntField();
        panel.add(tf);
    }

    private void initializeUI() {
        final JPanel mainPanel = new JPanel(new BorderLayout());
        getContentPane().add(mainPanel);
        // Two columns and as many rows as needed, so each label sits left of its field.
        shortcutPanel = new JPanel(new GridLayout(0, 2, 5, 5));
        mainPanel.add(shortcutPanel, BorderLayout.CENTER);

        addCheckBoxField(shortcutPanel, STRINGS.getString("T_SEP"));
        addNumberField(shortcutPanel, STRINGS.getString("D_AFTER"));
        
        final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        mainPanel.add(buttonPanel, BorderLayout.SOUTH);

        final JButton saveButton = new JButton(STRINGS.getString("SAVE"));
        saveButton.addActionListener(e -> {
            // A relative name, so the file lands in the working directory. The dialog is hidden,
            // not disposed as with Cancel, and stays open when the file cannot be written.
            if (saveShortcuts(PREFERENCES_FILE))
                setVisible(false);
        });
        buttonPanel.add(saveButton);

        final JButton saveAsButton = new JButton(STRINGS.getString("SAVE_AS"));
        saveAsButton.addActionListener(e -> {
            final JFileChooser fileChooser = new JFileChooser();
            fileChooser.setDialogTitle(STRINGS.getString("FILE_SAVE"));
            final int userSelection = fileChooser.showSaveDialog(this);

            //if the user didn't choose a file, don't do anything
            if(userSelection == JFileChooser.APPROVE_OPTION) {
            	//get the whole path of the file (chosen in file dialog + selected filter if needed)
                File fileToSave = fileChooser.getSelectedFile();
                String fileExtend = "";
                String path = fileToSave.getAbsolutePath();
                //only a dot in the file name itself starts an extension
                int dotIndex = path.lastIndexOf('.');
                // A dot left of the last separator belongs to a directory. With '/' as separator,
                // "a.b/prefs" is saved as "a.b/prefs.properties" and "prefs.txt" as
                // "prefs.properties".
                if(dotIndex < path.lastIndexOf(File.separatorChar))
                	dotIndex = -1;
                
                if(dotIndex != -1)
                	fileExtend = path.substring((dotIndex+1));
                //set extension to .properties, if the chosen filter wasn't .properties
                if(!(fileExtend.equals("properties"))){
                	String fileNew;
                	if(dotIndex != -1){
                		fileNew = path.substring(0, dotIndex); //cut of the other filter
		            	fileNew += ".properties";
                	}
	            	else fileNew = path + ".properties";
	            	File newFile = new File(fileNew); //save file with correct path
	            	fileToSave = newFile;
                }
                saveShortcuts(fileToSave.getAbsolutePath());
            }
        });
        buttonPanel.add(saveAsButton);

        final JButton cancelButton = new JButton(STRINGS.getString("CANCEL"));
        cancelButton.addActionListener(e -> dispose());
        buttonPanel.add(cancelButton);
        // pack must come first, since centering on the parent uses the packed size.
        pack();
        setLocationRelativeTo(getParent());
    }

    private boolean saveShortcuts(final String filePath) {
        final Map<String, String> shortcutsAndPrefs = new HashMap<>();
        final Properties prefProps = new Properties();
        if (shortcutPanel != null) {
            final Component[] components = shortcutPanel.getComponents();
            // The panel must hold label-field pairs, so index i is a label and i+1 its field.
            for (int i = 0; i < components.length; i += 2) {
            	// Keys are fixed, so only the last field of each kind is kept. Any JTextField goes
            	// under "round", and every other field is cast to JCheckBox.
            	if(components[i+1] instanceof JTextField){
            		final JTextField textField = (JTextField) components[i + 1];
	                String number = textField.getText();
	                // A cleared number field is stored as 0.
	                if(number.isEmpty()) number = "0";
	                shortcutsAndPrefs.put("round", number);
            	}
            	else{
	                final JCheckBox checkBox = (JCheckBox) components[i + 1];
	                final String shortcut = Boolean.toString(checkBox.isSelected());
	                shortcutsAndPrefs.put("thousands", shortcut);
            	}
            }
        }

        for (final Map.Entry<String, String> entry : shortcutsAndPrefs.entrySet()) {
            prefProps.setProperty(entry.getKey(), entry.getValue());
        }
        try (FileOutputStream fos = new FileOutputStream(filePath)) {
            prefProps.store(fos, "Preferences");
            return true;
        } catch (IOException e) {
            // A write failure is printed and reported to Save, which keeps the dialog open.
            e.printStackTrace();
            return false;
        }
    }    
}
