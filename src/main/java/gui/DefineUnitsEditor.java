package gui;

import evvenix.LikeUnitManager;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class DefineUnitsEditor extends JDialog {
  public static final ResourceBundle STRINGS = ResourceBundle.getBundle("gui.Strings");
    private static final long serialVersionUID = 1L;
    private JPanel displayPanel;
    private JPanel shortcutPanel;
    private LikeUnitManager likeUnitManager;
    
    public DefineUnitsEditor(JFrame parent, LikeUnitManager lM) {
        // Modal: it blocks input to the parent until disposed.
        super(parent, STRINGS.getString("UNIT_EDIT"), true);
        
        // Initialize dependency and read in like units
        likeUnitManager = lM;
        // Runs on every open; the entries are merged into the shared static graph.
        likeUnitManager.loadLikeUnits();
        
        initializeUI();
    }

    private void initializeUI() {
    	
    	// Setup the displayPanel and add it to the Container
        displayPanel = new JPanel(new BorderLayout());
        getContentPane().add(displayPanel);
        displayPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        
        // Add the Defined Units label
        JLabel label = new JLabel(STRINGS.getString("DEFINED_UNITS"));
        displayPanel.add(label, BorderLayout.NORTH);

        // Make the JTextArea, add to displayPanel, and add data
        JTextArea textArea = new JTextArea();
        textArea.setEditable(false);
        displayPanel.add(textArea, BorderLayout.CENTER);
        loadPropertiesIntoTextArea(textArea);

        // Make a shortcut panel for the input fields
        shortcutPanel = new JPanel(new GridLayout(0, 2, 5, 5));
        
        // Make a from field label and textfield and add to shortcutPanel
        JLabel firstUnitLabel = new JLabel(STRINGS.getString("FIRST_UNIT") + ": ");
        JTextField firstUnitField = new JTextField();
        shortcutPanel.add(firstUnitLabel);
        shortcutPanel.add(firstUnitField);

        //Add a JTextField that only accepts numbers and add to shortcutPanel
        JLabel conversionValueLabel = new JLabel(STRINGS.getString("CONVERSION_VALUE") + ": ");
        IntField numberField = new IntField();
        shortcutPanel.add(conversionValueLabel);
        shortcutPanel.add(numberField);

        //Make a to field label and textfield and add to shortcutPanel
        JLabel conversionUnitLabel = new JLabel(STRINGS.getString("CONVERSION_UNIT") + ": " );
        JTextField conversionUnitField = new JTextField();
        shortcutPanel.add(conversionUnitLabel);
        shortcutPanel.add(conversionUnitField);

        //Create a panel to hold the shrink wrapped shortcutpanel
        JPanel inputPanel = new JPanel();
        // JPanel defaults to FlowLayout, which ignores this constraint; the grid and the buttons
        // keep their preferred sizes side by side.
        inputPanel.add(shortcutPanel, BorderLayout.CENTER);
        displayPanel.add(inputPanel, BorderLayout.SOUTH);

        //Create a basic panel to hold the action buttons
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
        inputPanel.add(buttonPanel, BorderLayout.SOUTH);

        // Add action button
        JButton addButton = new JButton(STRINGS.getString("ADD"));
        addButton.addActionListener(e -> {
            // All three fields must be non-empty before anything is parsed or changed.
            if (!(firstUnitField.getText().isEmpty()) && !(numberField.getText().isEmpty()) && !(conversionUnitField.getText().isEmpty()) ) {
              String fromUnit = firstUnitField.getText();
              String toUnit = conversionUnitField.getText();
              double conversionFactor = Double.parseDouble(numberField.getText());
              likeUnitManager.addConversion(fromUnit, toUnit, conversionFactor);
              // Refreshes the view and then persists; derived factors are not recomputed until the
              // next load.
              loadPropertiesIntoTextArea(textArea);
              likeUnitManager.saveLikeUnits();
            }
        });
        buttonPanel.add(addButton);

        // Remove action button
        JButton removeButton = new JButton(STRINGS.getString("REMOVE"));
        removeButton.addActionListener(e -> {
            if (!(firstUnitField.getText().isEmpty()) && !(conversionUnitField.getText().isEmpty()) ) {
              String fromUnit = firstUnitField.getText();
              String toUnit = conversionUnitField.getText();
              // The pair goes both ways, so neither direction shows in the list.
              likeUnitManager.removeConversion(fromUnit, toUnit);
              
              loadPropertiesIntoTextArea(textArea);
              likeUnitManager.saveLikeUnits();
            }
        });
        buttonPanel.add(removeButton);
        
        //Cancel button
        JButton cancelButton = new JButton(STRINGS.getString("CANCEL"));
        // Closes without undoing anything, since Add and Remove have already saved their changes.
        cancelButton.addActionListener(e -> dispose());
        buttonPanel.add(cancelButton);

        pack();
        setLocationRelativeTo(getParent());
        
    }

    //Method to list the like unit conversions in the JTextArea for viewing
    private void loadPropertiesIntoTextArea(JTextArea textArea) {
      // Clear existing content
      textArea.setText("");

      // Create a StringBuilder to hold the conversion data
      StringBuilder textContent = new StringBuilder();

      // Iterate through each Unit in likeUnits graph
      for (String unit : likeUnitManager.getLikeUnits()) {
          // getLikeUnits returns a copy of the keys, in hash order.
          Map<String, Double> conversions = likeUnitManager.getConversionsForUnit(unit);
          // Iterate through conversions for the current unit
          for (Map.Entry<String, Double> conversion : conversions.entrySet()) {
              String toUnit = conversion.getKey();
              double conversionFactor = conversion.getValue();
              if(!unit.equals(toUnit)) {
                // Shown to two decimals, so 0.001 displays as 0.00; the file keeps full precision.
                String conversionString = String.format("%s=%.2f %s\n", unit, conversionFactor, toUnit);
                textContent.append(conversionString);
              }
          }
      }

      // Set the content in the JTextArea
      textArea.setText(textContent.toString());
      // Resizes the dialog to fit the new list each time.
      pack();
  }
    

}
