package gui;

import app.UnitED;

import evvenix.CustomUnitManager;
import evvenix.LikeUnitManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

import utilities.Calculations;
import utilities.PrinterController;
import utilities.Result;
import utilities.UnitConversion;

/**
 * The UserInterface class represents the graphical user interface of the UnitED calculator application. 
 * It provides a complete user interface for performing calculations, managing units, and customizing the application. 
 * The UserInterface class creates and manages multiple UI components, including input fields, buttons, dropdown menus, 
 * history window, and more. It also handles the user input and performs calculations based on the entered values and units.
 */
public class UserInterface extends JFrame implements ActionListener {
	/**
	 * The StringBundle
	 */
	public static final ResourceBundle STRINGS = ResourceBundle.getBundle("gui.Strings");
	private static final Font UI_FONT = new Font("Arial", Font.BOLD, 20);
	private static final Font UI_FONT_SMALLER = new Font("Arial", Font.BOLD, 15);
	private static final long serialVersionUID = 1L;
	/**
	 * These characters also serve as action commands. The em dash is bound to the "-" key.
	 */
	private static final String STRING_NEG = "\u00b1"; // sign change button
	private static final String STRING_SUB = "\u2014"; // subtraction button

	private String expression; // expression to display on the upper screen
	private String colorScheme; // color scheme to be applied
	private String currentOp; // the current user input
	private boolean opEntered = false; // boolean to tell the program if an operator has been entered
	private boolean operandEntered = false; // boolean to tell the program if an operand has been entered
	private boolean powerEntered = false; // boolean to tell the program if a power has been entered
	private boolean inverseEntered = false; // boolean to tell the program if inverse has been entered
	private boolean decEntered = false; // boolean to tell the program if a decimal point has been entered

	private LikeUnitManager likeUnitManager = new LikeUnitManager();
	private CustomUnitManager customUnitManager = new CustomUnitManager();
	private PreferencesEditor editor = new PreferencesEditor(this);
	private DefineUnitsEditor unitsEditor;

	private JPanel displayPanel, bottomPanel, buttonsPanel, logoPanel, expressionPanel, inputPanel;
	private JEditorPane displayExpression; // display upper screen
	private JLabel currentOperand; // display current user input
	private JComboBox<String> unitsDropdown, resultDropdown; // units and result unit dropdowns
	private JButton historyButton;
	private HistoryWindow historyWindow;
	private Result result; // result of the previous calculation
	private AboutPage about;
	private String logoPath;

	/**
	 * Constructs a UserInterface object with the specified logo path and color scheme.
	 *
	 * @param logoPath The path to the logo image.
	 * @param colorScheme The color scheme of the user interface.
	 */
	public UserInterface(String logoPath, String colorScheme) {
		this.logoPath = logoPath;
		this.colorScheme = colorScheme;
		this.unitsEditor = new DefineUnitsEditor(this, likeUnitManager);
		initializeUI();
		applyColorScheme();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String ac = e.getActionCommand();
		if (ac.matches("\\d") || ac.equals(STRINGS.getString("DECIMAL"))) { // if the button pressed is a digit or the decimal point
			// A NaN or infinite result cannot be reused, so any digit starts a new calculation.
			if (Double.isNaN(this.result.getValue()) || Double.isInfinite(result.getValue())) {
				this.result.reset();
				this.expression = "";
			}

			// A digit typed after a finished calculation, with no operator pending, also starts
			// over.
			if (!Double.isNaN(result.getValue()) && !opEntered) {
				this.result.reset();
				this.expression = "";
			}

			if (ac.equals(STRINGS.getString("DECIMAL"))) { // if the button is the decimal point
				// Only one decimal point is allowed per operand, and none is allowed in an
				// exponent.
				if (!this.decEntered && !this.powerEntered) {
					this.currentOp += ac; // append it to the current operand
					this.decEntered = true;
				}
			} else { // or append the digit
				this.currentOp += ac;
			}
		} else { // all other buttons cases
			switch (ac) {
			case "=":
				/*
				 * if it's pressed with the current operand empty or the expression empty, it
				 * makes no sense
				 */
				if (currentOp.isEmpty() || expression.isEmpty()) {
					break;
				}

				/*
				 * if the last thing entered was a pow operand and a unit...the pow was just for
				 * that unit, not the result
				 */
				String selectedUnit = (String) unitsDropdown.getSelectedItem();
				// An empty unit becomes a zero-width space, so every operand is still followed by
				// a unit token. The same marker is compared against below and in
				// updateResultsDropdown.
				if (selectedUnit.isEmpty()) {
					selectedUnit = "\u200B"; // zero width
				}

				// While a power is pending, "=" is ignored if a unit is selected, because a unit
				// belongs to the base, not to the exponent.
				if (powerEntered && !selectedUnit.equals("\u200B")) {
					break;
				}

				// Each operand is written as value, space, unit, then three spaces. Every operator
				// case appends in this same layout.
				this.expression += this.currentOp + " " + selectedUnit + "   ";
				this.currentOp = "";

				Locale defaultLocale = Locale.getDefault();
				String lang = defaultLocale.getLanguage();
				String sentExprBuf = "";
				
				// The typed expression keeps its localized number format; only this copy is
				// normalized before evaluation. For Spanish, dots are grouping and the comma is
				// the decimal mark, so "1.234,5" is sent as "1234.5".
				if (lang.equals("es")) {
					if (expression.contains(".")) {
						sentExprBuf = expression.replaceAll("\\.", "");
					} else {
						sentExprBuf = expression;
					}
					
					if (sentExprBuf.contains(",")) {
						sentExprBuf = sentExprBuf.replaceAll(",", ".");
					}
				} else if (lang.equals("fr")){
					// For French, a narrow no-break space between two digits is the grouping mark
					// and is removed, so "1 234,5" is sent as "1234.5".
					sentExprBuf = expression.replaceAll("(?<=\\d)\u202F(?=\\d)", "");
					
					if (sentExprBuf.contains(",")) {
						sentExprBuf = sentExprBuf.replaceAll(",", ".");
					}
				} else {
					// For every other language, commas are grouping and are dropped, so "1,234.5"
					// is sent as "1234.5".
					if (expression.contains(",")) {
						sentExprBuf = expression.replaceAll(",", "");
					} else {
						sentExprBuf = expression;
					}
				}
				
				result = Calculations.evaluateExpression(sentExprBuf);
				// A NaN result shows the result's own text, and an infinite result shows "Number
				// Too Large". Both go into the history in place of an equation.
				if (Double.isNaN(this.result.getValue())) {
					this.expression = result.toString();
				} else if (Double.isInfinite(result.getValue())) {
					this.expression = "Number Too Large";
				} else {
					this.expression = this.expression + "= " + this.result; // set the upper screen
				}
				historyWindow.addHistory(this.expression);

				// The flags are cleared so the next operator can chain onto the result.
				this.opEntered = false;
				this.operandEntered = false;
				this.decEntered = false;
				this.powerEntered = false;
				this.inverseEntered = false;
				break;

			// This action command is the power button's HTML label. It must match the label in
			// createButtons exactly, including the trailing "<html>".
			case "<html>x<sup>y</sup><html>":
				// A power needs a current operand and no operator already pending.
				if (!this.currentOp.isEmpty() && !this.operandEntered) {

					selectedUnit = (String) unitsDropdown.getSelectedItem();
					if (selectedUnit.isEmpty()) {
						selectedUnit = "\u200B";
					}

					this.expression += this.currentOp + " " + selectedUnit + "   " + "^" + "   ";
					this.currentOp = "";
					this.opEntered = true;
					this.operandEntered = true;
					this.powerEntered = true;
					this.decEntered = false;
				}

				// if result and operand are entered
				else if (this.currentOp.isEmpty() && !this.operandEntered && !Double.isNaN(result.getValue()) && !expression.isEmpty()) {
					this.expression = this.result.toString() + "   " + "^" + "   ";
					this.opEntered = true;
					this.operandEntered = true;
					this.powerEntered = true;
				}

				break;
			case "1/x":
				if (this.currentOp.isEmpty()) {
					break;
				}

				selectedUnit = (String) unitsDropdown.getSelectedItem();
				if (selectedUnit.isEmpty()) {
					selectedUnit = "\u200B";
				}

				// The reciprocal replaces the whole expression, so "4" becomes "0.25" followed by
				// the unit, written with the bundle's decimal mark. An operand of "0" gives
				// "Infinity".
				this.expression = Double.toString(Math.pow(Double.parseDouble(currentOp.replace(STRINGS.getString("DECIMAL"), ".")), -1))
						.replace(".", STRINGS.getString("DECIMAL")) + " " + selectedUnit;

				this.currentOp = "";
				// This flag lets an operator follow without a new operand, since the reciprocal is
				// already in the expression (see the inverseEntered branch below).
				this.inverseEntered = true;

				break;
			case "+":
			case STRING_SUB:
			case "x":
			case "÷":
				// operandEntered blocks a second operator until "=" or "R" clears it.
				if (!operandEntered) { // if an operand hasn't been entered
					if (!this.currentOp.isEmpty()) { // if the current op isn't empty
						selectedUnit = (String) unitsDropdown.getSelectedItem();
						if (selectedUnit.isEmpty()) {
							selectedUnit = "\u200B";
						}
						this.expression += this.currentOp + " " + selectedUnit + "   " + ac + "   ";

						this.currentOp = "";
						this.opEntered = true;
						this.operandEntered = true;
						this.decEntered = false;
					} else if (inverseEntered) {
						this.expression += "   " + ac + "   ";
						this.opEntered = true;
						this.operandEntered = true;
					}
					// if result and operand are entered
					else if (this.currentOp.isEmpty() && !Double.isNaN(result.getValue()) && !expression.isEmpty()
							&& !Double.isInfinite(result.getValue())) {
						this.expression = this.result.toString() + "   " + ac + "   ";
						this.opEntered = true;
						this.operandEntered = true;
					}
				}
				break;

			case "C": // the C button clears the current operand
				this.currentOp = "";
				this.decEntered = false;
				break;

			case STRING_NEG: // if the user wants to make negative
				if (currentOp.isEmpty()) { // doesn't make sense if the current operand is empty
					break;
				} else {
					// Operands containing the bundle's decimal mark are negated as doubles, so "2.5"
					// becomes "-2.5". Other operands are negated as whole numbers of any length, so "12"
					// becomes "-12".
					if (this.currentOp.contains(STRINGS.getString("DECIMAL"))) { // if a number has decimal, use double
						this.currentOp = Double.toString(Double.parseDouble(currentOp.replace(STRINGS.getString("DECIMAL"), ".")) * -1.0)
								.replace(".", STRINGS.getString("DECIMAL"));
					} else {
						this.currentOp = new BigInteger(currentOp).negate().toString();
					}
				}
				break;

			case "←":
				if (currentOp.isEmpty()) {
					break;
				}
				// Check if the last character is a decimal point before removing it
				if (currentOp.endsWith(STRINGS.getString("DECIMAL"))) {
					decEntered = false;
				}
				this.currentOp = this.currentOp.substring(0, currentOp.length() - 1);
				break;

			case "R":
				this.currentOp = "";
				this.expression = "";
				this.opEntered = false;
				this.operandEntered = false;
				this.decEntered = false;
				this.powerEntered = false;
				this.inverseEntered = false;
				this.result.reset();
				break;
			}
		}

		// Update the display after handling the button click
		updateDisplay();
	}

	/**
	 * The scheme name is matched ignoring case, and any unknown name falls back to light gray.
	 * Every panel and the history window must already exist when this runs.
	 */
	private void applyColorScheme() {
		Color backgroundColor;

		switch (colorScheme.toLowerCase()) {
		case "blue":
			backgroundColor = new Color(173, 216, 230); // Light blue color
			break;

		case "dark":
			backgroundColor = Color.DARK_GRAY; // Dark color
			break;

		default:
			backgroundColor = Color.LIGHT_GRAY; // Default color
			break;
		}

		getContentPane().setBackground(backgroundColor);
		displayPanel.setBackground(backgroundColor);
		bottomPanel.setBackground(backgroundColor);
		buttonsPanel.setBackground(backgroundColor);
		logoPanel.setBackground(backgroundColor);
		expressionPanel.setBackground(backgroundColor);
		inputPanel.setBackground(backgroundColor);
		historyWindow.getHistoryPane().setBackground(backgroundColor);
	}

	private void bindKeyStrokeToAction(JComponent component, String keyStrokeRepresentation, String actionCommand) {
		String keyStrokeString;
		switch (keyStrokeRepresentation) {
		case "x":
			keyStrokeString = "typed *";
			break;
		case "÷":
			keyStrokeString = "typed /";
			break;
		case "\u2014":
			keyStrokeString = "typed -";
			break;
		case "←":
			keyStrokeString = "BACK_SPACE";
			break;
		case "=":
			keyStrokeString = "ENTER";
			break;
		case "+":
			keyStrokeString = "typed +";
			break;
		default:
			// Digits and other plain symbols map to their typed character, for example "typed 7".
			keyStrokeString = "typed " + keyStrokeRepresentation;
			break;
		}

		// WHEN_IN_FOCUSED_WINDOW makes the keys work wherever focus is inside this window. The
		// button text serves as both the InputMap and the ActionMap key, so binding the same text
		// again replaces the earlier binding.
		InputMap inputMap = component.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		ActionMap actionMap = component.getActionMap();
		KeyStroke keyStroke = KeyStroke.getKeyStroke(keyStrokeString);

		AbstractAction action = new AbstractAction() {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				// Keys are re-sent as button commands, so the keyboard and mouse clicks go through
				// the same handler.
				UserInterface.this.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand));
			}

		};

		inputMap.put(keyStroke, keyStrokeRepresentation);
		actionMap.put(keyStrokeRepresentation, action);
	}

	private void createBottomPanel() {
		bottomPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		bottomPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
		this.add(bottomPanel, BorderLayout.SOUTH);

		historyButton = new JButton(">");
		historyButton.addActionListener(e -> setHistoryButton());
		bottomPanel.add(historyButton);
	}

	/**
	 * Sets the text of the history button based on the visibility of the history window.
	 * If the history window is currently visible, it hides the history window and 
	 * changes the button text to ">". If the history window is not visible, it shows 
	 * the history window and changes the button text to "<". 
	 */

	public void setHistoryButton() {
		if (historyWindow.isVisible()) {
			historyWindow.setVisible(false); 
			historyButton.setText(">"); 
		} else {
			historyWindow.setVisible(true);
			historyButton.setText("<");
		}
	}
	private void createButtons() {
		// The button array fills the 5x5 grid row by row and must hold exactly 25 entries.
		buttonsPanel = new JPanel(new GridLayout(5, 5, 5, 5));
		String[] buttons = { STRING_NEG, "C", "R", "+", ("<html>x<sup>y</sup><html>"), "7", "8", "9", STRING_SUB, "1/x",
				"4", "5", "6", "x", "blank", "1", "2", "3", "÷", "blank", "0", STRINGS.getString("DECIMAL"), "←", "=",
				"blank" };

		buttonsPanel.setFont(UI_FONT);
		for (String buttonText : buttons) {
			// Invisible "blank" buttons keep the grid positions of the buttons around them.
			if (buttonText.equals("blank")) {
				JButton button = new JButton(buttonText);
				button.setVisible(false);
				buttonsPanel.add(button);
			} else {
				JButton button = new JButton(buttonText);
				button.setActionCommand(buttonText);
				button.addActionListener(this);

				if (buttonText.equals("1/x")) {
					button.setFont(UI_FONT_SMALLER);
				} else {
					button.setFont(UI_FONT);
				}

				// This is a substring check, so it matches only the single-character labels listed
				// here.
				if (("±RC=←").contains(buttonText) || buttonText.equals("<html>x<sup>y</sup><html>")
						|| buttonText.equals("1/x")) {
					button.setForeground(new Color(190, 190, 0));
				}
				buttonsPanel.add(button);

				// Only these labels get keyboard bindings.
				if (buttonText.matches("\\d") || ("±C+=—x÷←" + STRINGS.getString("DECIMAL")).contains(buttonText)) {
					bindKeyStrokeToAction(buttonsPanel, buttonText, buttonText);
				}
			}
		}
		this.add(buttonsPanel, BorderLayout.CENTER);
	}

	private void createDisplayPanel() {
		displayPanel = new JPanel();
		displayPanel.setLayout(new BorderLayout());
		displayPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		logoPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

		// The logo is read from the classpath, and the stream is closed after it. If it is missing,
		// the logo panel stays empty.
		try (InputStream stream = getClass().getResourceAsStream(logoPath)) {
			if (stream != null) {
				BufferedImage image = ImageIO.read(stream);
				ImageIcon originalIcon = new ImageIcon(image);

				Image originalImage = originalIcon.getImage();
				// The logo is scaled to 75x25 pixels.
				Image resizedImage = originalImage.getScaledInstance(75, 25, Image.SCALE_SMOOTH);

				ImageIcon resizedIcon = new ImageIcon(resizedImage);

				JLabel logoLabel = new JLabel(resizedIcon);
				logoPanel.add(logoLabel);

			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}

		expressionPanel = new JPanel(new BorderLayout());
		expressionPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 5));
		displayExpression = new JEditorPane();
		displayExpression.setContentType("text/html");
		displayExpression.setEditable(false);
		displayExpression.setBackground(Color.WHITE);
		displayExpression.setPreferredSize(new Dimension(300, 40));
		displayExpression.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		displayExpression.setFont(UI_FONT);

		resultDropdown = new JComboBox<>();
		resultDropdown.setFont(UI_FONT);
		resultDropdown.setEditable(false);

		expressionPanel.add(displayExpression, BorderLayout.CENTER);
		expressionPanel.add(resultDropdown, BorderLayout.EAST);

		inputPanel = new JPanel(new BorderLayout());
		inputPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 5));
		currentOperand = new JLabel("", SwingConstants.RIGHT);
		currentOperand.setFont(UI_FONT);
		currentOperand.setOpaque(true);
		currentOperand.setBackground(Color.WHITE);
		currentOperand.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		unitsDropdown = new JComboBox<>(new String[] { "", "in", "ft", "yd", "mi", "mm", "cm", "m", "km", "sec", "hr",
				"day", "oz", "lb", "ton", "g", "kg", "w", "kw", "qt", "gal", "cc", "l", "¢", "$" });
		unitsDropdown.setFont(UI_FONT);

		inputPanel.add(currentOperand, BorderLayout.CENTER);
		inputPanel.add(unitsDropdown, BorderLayout.EAST);

		displayPanel.add(logoPanel, BorderLayout.NORTH);
		displayPanel.add(expressionPanel, BorderLayout.CENTER);
		displayPanel.add(inputPanel, BorderLayout.SOUTH);

		this.add(displayPanel, BorderLayout.NORTH);
	}

	private void createMenu() {
		JMenuBar menuBar = new JMenuBar();

		// file menu
		JMenu fileMenu = new JMenu(STRINGS.getString("FILE"));
		menuBar.add(fileMenu);
		// exit menu item
		JMenuItem exitItem = new JMenuItem(STRINGS.getString("EXIT"));
		exitItem.addActionListener(e -> {
			if (historyWindow.isVisible()) {
				historyWindow.setVisible(false);
			}
			dispose();
		});
		fileMenu.add(exitItem);

		// print menu item
		JMenuItem printItem = new JMenuItem(STRINGS.getString("PRINT"));
		printItem.addActionListener(e -> PrinterController.printHistory(historyWindow));
		fileMenu.add(printItem);
		
		JMenuItem newWindowItem = new JMenuItem(STRINGS.getString("NEW_WINDOW"));
		// The new window gets the same logo and color scheme as this one.
		newWindowItem.addActionListener(e -> SwingUtilities.invokeLater(new UnitED(logoPath, colorScheme)));
		fileMenu.add(newWindowItem);

		// preferences menu
		JMenu preferencesMenu = new JMenu(STRINGS.getString("PREFERENCES"));
		menuBar.add(preferencesMenu);
		
		JMenuItem editItem = new JMenuItem(STRINGS.getString("EDIT"));
		editItem.addActionListener(e -> openPreferencesEditor());
		preferencesMenu.add(editItem);

		JMenuItem openItem = new JMenuItem(STRINGS.getString("OPEN"));
		openItem.addActionListener(e -> {
			JFileChooser fileChooser = new JFileChooser();
			fileChooser.setDialogTitle("Select Preferences File");
			fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

			// Set filters to accept only .properties files
			FileNameExtensionFilter filter = new FileNameExtensionFilter("Properties files", "properties");
			fileChooser.setFileFilter(filter);

			// This int is the dialog's return code, not the calculation result field.
			int result = fileChooser.showOpenDialog(null);

			if (result == JFileChooser.APPROVE_OPTION) {
				File selectedFile = fileChooser.getSelectedFile();
				String filePath = selectedFile.getAbsolutePath();

				Result.loadPreferences(filePath);
			}
		});

		preferencesMenu.add(openItem);

		// define units menu item
		JMenuItem defineUnitItem = new JMenuItem(STRINGS.getString("DEFINE"));
		defineUnitItem.addActionListener(e -> openDefineUnitsEditor());
		preferencesMenu.add(defineUnitItem);

		// help menu
		JMenu helpMenu = new JMenu(STRINGS.getString("HELP"));
		menuBar.add(helpMenu);

		// about menu
		JMenuItem aboutItem = new JMenuItem(STRINGS.getString("ABOUT"));
		aboutItem.addActionListener(e -> about.see());
		helpMenu.add(aboutItem);

		// help menu item
		JMenuItem helpItem = new JMenuItem(STRINGS.getString("HELP"));
		helpItem.addActionListener(e -> {
			try {
				// The class file's URL is cut just before "UserInterface.class", which leaves the
				// URL of its package folder. The help resources are located from there.
				String canonicalName = UserInterface.class.getName(); // Full classname including package
				String packageName = UserInterface.class.getPackageName(); // Package name
				String className = canonicalName.substring(packageName.length() + 1) + ".class";
				String thisLocation = UserInterface.class.getResource(className).toString();

				int fileStart = thisLocation.indexOf(className);

				String rootURL = thisLocation.substring(0, fileStart);
				URI sourceURI = new URI(rootURL + "/resources/" + STRINGS.getString("HTML_HELP"));

				FileSystem fileSystem = null;
				Path sourcePath;
				// Inside a jar, the help folder can only be listed through a zip file system, and
				// it is addressed there by package name.
				if (sourceURI.getScheme().equals("jar")) {
					fileSystem = FileSystems.newFileSystem(sourceURI, new HashMap<>());
					sourcePath = fileSystem.getPath("/" + packageName + "/" + "resources" + "/"+ STRINGS.getString("HTML_HELP"));
				} else {
					sourcePath = Paths.get(sourceURI);
				}

				Stream<Path> files = Files.list(sourcePath);
				List<Path> filesList = files.toList();

				// The help files are copied to a fresh temporary folder so the browser can open
				// them as ordinary files. Because the folder is new each time, the copies never
				// collide.
				Path temp = Files.createTempDirectory("temp");

				for (Path file : filesList) {
					Path targetFile = Path.of(temp.toString(), file.getFileName().toString());
					Files.copy(file, targetFile);
				}

				files.close();

				if (fileSystem != null) {
					fileSystem.close();
				}

				// The help folder must contain index.html.
				File helpPage = new File(temp + "/index.html");
				Desktop.getDesktop().browse(helpPage.toURI());
			} catch (NullPointerException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			} catch (URISyntaxException e1) {
				e1.printStackTrace();
			}
		});
		helpMenu.add(helpItem);

		setJMenuBar(menuBar);
	}

	/**
	 * Adds one dropdown entry for each alternative unit at position curr, keeping the other parts
	 * unchanged. With "ft-lb", curr 0 and the lengths, it adds "in-lb", "yd-lb" and so on. The
	 * entry of the current unit is skipped.
	 */
	private void fillResult(String[] measures, String[] splitUnit, String exponent, String format, int curr) {
		String tempFormat;

		for (String measure : measures) {
			tempFormat = format;
			if (curr > 0) {
				for (int x = 0; x < curr; x++) {
					tempFormat += Calculations.toHTML(splitUnit[x]) + "-";
				}
			}
			// The part keeps its exponent, so "m^2" offers "ft^2".
			tempFormat += Calculations.toHTML(measure + exponent);

			for (int x = curr + 1; x < splitUnit.length; x++) {
				tempFormat += "-" + Calculations.toHTML(splitUnit[x]);
			}
			tempFormat += "</div><html>";
			if (!tempFormat.equals(format + this.result.getUnit() + "</div><html>")) {
				resultDropdown.addItem(tempFormat);
			}
		}
	}

	private void initializeUI() {
		// DISPOSE_ON_CLOSE closes only this frame, so windows opened with New Window keep running.
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		// closes the history window and the about page when this window is closed
		this.addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				if (historyWindow != null) {
					historyWindow.dispose();
				}

				if (about != null) {
					about.dispose();
				}
			}
		});

		// Everything must be set before setUpLayout, which calls updateDisplay and reads
		// result.getUnit().
		this.expression = "";
		this.currentOp = "";
		this.result = new Result();
		// The units are loaded before updateUnitsDropdown lists them.
		this.customUnitManager.loadEvveNix();
		this.likeUnitManager.loadLikeUnits();
		setUpLayout();
		updateUnitsDropdown();
		// The history window must exist before applyColorScheme, which sets its pane's background.
		this.historyWindow = new HistoryWindow(this);
		applyColorScheme();
		this.setVisible(true);
	}

	/**
	 * Opens the DefineUnitsEditor window, allowing the user to define new units,
	 * then updates the dropdown menu to reflect any changes made.
	 */
	private void openDefineUnitsEditor() {
		unitsEditor.setVisible(true);
		updateUnitsDropdown();
	}
	
	/**
	 * Opens the PreferencesEditor dialog.
	 * The editor is positioned relative to the UserInterface window.
	 */

	private void openPreferencesEditor() {
		editor.pack();
		editor.setLocationRelativeTo(this);
		editor.setVisible(true);
	}

	private void setUpLayout() {
		this.setTitle("UnitED");
		this.setLayout(new BorderLayout());
		this.setSize(320, 500);
		this.setLocationRelativeTo(null); // appear in center
		createMenu();

		createDisplayPanel();
		createButtons();
		createBottomPanel();

		this.about = new AboutPage(logoPath);
		updateDisplay();
		this.setVisible(true);
		this.setResizable(true);
		// The focus request is deferred so it runs after the frame has been shown.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				requestFocus(); // request focus for the main frame
			}
		});
	}

	/**
	 * Updates the display with the current expression, result, and unit dropdown menu.
	 * This method should be called whenever there's a change in the user input or
	 * calculation result to reflect the changes on the UI.
	 */
	private void updateDisplay() {
		// This wrapper text must match the one removed by the result dropdown listener.
		displayExpression.setText(
				"<html><div style='text-align: right; width: 100%;height: 100%; font-size: 20; font-family: Arial; white-space: nowrap; font-weight: 500;'>"
						+ this.expression + "</div><html>");

		currentOperand.setText(this.currentOp);
		updateResultsDropdown();
	}
	
	/**
	 * Updates the resultsDropdown
	 */

	private void updateResultsDropdown() {
		String format = "<html><div style='text-align: right; width: 100%;height: 100%; font-size: 20; font-family: Arial; white-space: nowrap; font-weight: 500;'>"
				+ this.result.getUnit() + "</div><html>";

		resultDropdown.removeAllItems();
		resultDropdown.addItem(format);

		Set<String> evveNix = likeUnitManager.getLikeUnits();
		List<String> customWithConversions = evveNix.stream()
				.filter(unit -> !likeUnitManager.getConversionsForUnit(unit).isEmpty()).collect(Collectors.toList());

		String[] lengths = { "in", "ft", "yd", "mi", "mm", "cm", "m", "km" };
		String[] times = { "sec", "hr", "day" };
		String[] weights = { "oz", "lb", "ton", "g", "kg" };
		String[] volumes = { "qt", "gal", "cc", "l" };
		String[] moneys = { "¢", "$" };
		String[] powers = { "w", "kw" };
		String clean = Calculations.removeHTML(this.result.getUnit());
		// Split on hyphens not followed by a digit, so a negative exponent stays with its unit:
		// "ft-lb^-2" gives ["ft", "lb^-2"].
		String[] splitUnit = clean.split("-(?!\\d)");

		for (int i = 0; i < splitUnit.length; i++) {
			String formatter = "<html><div style='text-align: right; width: 100%;height: 100%; font-size: 20; font-family: Arial; white-space: nowrap; font-weight: 500;'>";
			int indexExp = 0;
			String exp = "";
			// exp keeps the caret, for example "^2".
			if (splitUnit[i].contains("^")) {
				indexExp = splitUnit[i].indexOf("^");
				exp = splitUnit[i].substring(indexExp);
			}

			String shaved = UnitConversion.shaveUnit(splitUnit[i]);
			String base = Result.getBaseUnit(shaved);

			/*
			 * Offer the other units of this part's dimension; units without a known base
			 * unit offer their defined like-unit conversions instead
			 */
			switch (base) {
			case "m":
				fillResult(lengths, splitUnit, exp, formatter, i);
				break;
			case "hr":
				fillResult(times, splitUnit, exp, formatter, i);
				break;
			case "g":
				fillResult(weights, splitUnit, exp, formatter, i);
				break;
			case "l":
				fillResult(volumes, splitUnit, exp, formatter, i);
				break;
			case "$":
				fillResult(moneys, splitUnit, exp, formatter, i);
				break;
			case "w":
				fillResult(powers, splitUnit, exp, formatter, i);
				break;
			case "\u200B":
				break;
			default:
				for (String customUnit : customWithConversions) {
					if (shaved.equals(customUnit)) {
						Map<String, Double> customConversions = likeUnitManager.getConversionsForUnit(customUnit);
						for (Map.Entry<String, Double> entry : customConversions.entrySet()) {
							String convertedUnit = entry.getKey();
							// The exponent is shown as a superscript, as fillResult builds it.
							String item = formatter + Calculations.toHTML(convertedUnit + exp) + "</div><html>";
							if (!item.equals(formatter + this.result.getUnit() + "</div><html>")) {
								resultDropdown.addItem(item);
							}
						}
					}
				}
				break;
			}
		}

		// The listener is added once, on the first update.
		if (resultDropdown.getActionListeners().length == 0)
		resultDropdown.addActionListener(new ActionListener() {

			/**
			 * Invoked when an action occurs. This method handles the action event triggered
			 * by a UI component. If a new unit is selected, this method converts the
			 * current result to the new unit and updates the result value, expression, and
			 * resultsDropdown.
			 *
			 */
			@Override
			public void actionPerformed(ActionEvent e) {
				// The selection is null while the list is cleared and refilled. Choosing the
				// current unit again does nothing.
				if (!result.getUnit().equals(resultDropdown.getSelectedItem())
						&& resultDropdown.getSelectedItem() != null) {
					double newValue = 0.0;
					String resultString = UnitConversion.shaveUnit(Calculations.removeHTML(result.getUnit()));
					String dropString = resultDropdown.getSelectedItem().toString();
					// This wrapper must match the one built in updateDisplay and
					// updateResultsDropdown exactly, or the HTML will not be stripped.
					dropString = dropString.replace(
							"<html><div style='text-align: right; width: 100%;height: 100%; font-size: 20; font-family: Arial; white-space: nowrap; font-weight: 500;'>",
							"");
					dropString = dropString.replace("</div><html>", "");
					dropString = Calculations.removeHTML(dropString);
					String[] splitResult = resultString.split("-");
					String[] splitDrop = dropString.split("-(?!\\d)");

					// Parts are compared by position, and only the parts that differ are
					// converted. Each conversion is applied to the value left by the previous one,
					// so changes to several parts compound.
					for (int i = 0; i < splitResult.length; i++) {
						if (!splitResult[i].equals(splitDrop[i])) {
							// The factor of one base unit is raised to the part's exponent, so
							// "ft^2" to "in^2" multiplies by 144.
							int exponent = splitDrop[i].contains("^")
									? Integer.parseInt(splitDrop[i].substring(splitDrop[i].indexOf("^") + 1)) : 1;
							int resultIndex = splitResult[i].length();
							int dropIndex = splitDrop[i].length();
							if (splitResult[i].contains("^")) {
								resultIndex = splitResult[i].indexOf("^");
								dropIndex = splitDrop[i].indexOf("^");
							}
							HashMap<Double, String> valAndUnit = UnitConversion.convert(1,
									Calculations.removeHTML(splitDrop[i]).substring(0, dropIndex), 1,
									Calculations.removeHTML(splitResult[i]).substring(0, resultIndex), false);

							for (Map.Entry<Double, String> entry : valAndUnit.entrySet()) {
								newValue = result.getValue() * Math.pow(entry.getKey(), exponent);
							}
							result.setValue(newValue);
						}
					}

					result.setUnit(Calculations.toHTML(dropString));

					// Only the text after "= " is replaced by the converted result. The "+ 2"
					// keeps the equals sign and the space after it.
					if (expression.contains("=")) {
						int equal = expression.indexOf("=");
						expression = expression.substring(0, equal + 2) + result.toString();
					}
					displayExpression.setText(
							"<html><div style='text-align: right; width: 100%;height: 100%; font-size: 20; font-family: Arial; white-space: nowrap; font-weight: 500;'>"
									+ expression + "</div><html>");
				}
			}
		});
	}

	/**
	 * Updates the unitsDropdown with the stored units from likeUnitManager and
	 * customUnitManager.
	 */
	private void updateUnitsDropdown() {
		// The box is editable so new unit names can be typed. Pressing Enter in the box fires
		// "comboBoxEdited".
		unitsDropdown.setEditable(true);
		unitsDropdown.removeAllItems();
		unitsDropdown.addItem("");
		// LinkedHashSet keeps the predefined units first and drops duplicates across the three
		// sources.
		Set<String> uniqueUnits = new LinkedHashSet<>();
		String[] predefinedUnits = { "in", "ft", "yd", "mi", "mm", "cm", "m", "km", "sec", "hr", "day", "oz", "lb",
				"ton", "g", "kg", "w", "kw", "qt", "gal", "cc", "l", "¢", "$" };
		uniqueUnits.addAll(Arrays.asList(predefinedUnits));
		uniqueUnits.addAll(likeUnitManager.getLikeUnits());
		uniqueUnits.addAll(customUnitManager.getEvveNix());
		uniqueUnits.forEach(unitsDropdown::addItem);
		unitsDropdown.addActionListener(new ActionListener() {

			/**
			 * Invoked when an action occurs.
			 *
			 * @param e the ActionEvent
			 */
			@Override
			public void actionPerformed(ActionEvent e) {
				if (e.getActionCommand().equals("comboBoxEdited")) {
					String newUnit = ((String) unitsDropdown.getEditor().getItem()).trim();
					// A typed unit is added only when it is non-blank and the custom unit manager
					// accepts it.
					if (!newUnit.isEmpty() && customUnitManager.addCustomUnit(newUnit)) {
						unitsDropdown.addItem(newUnit);
						unitsDropdown.setSelectedItem(newUnit);
					}
				}
				// Focus is moved off the editable box so typed digits go to the calculator rather
				// than into the box.
				SwingUtilities.invokeLater(() -> currentOperand.requestFocusInWindow());
			}
		});
	}
}
