/*
 * Drives whole tasks through a live calculator window: starting with a colour scheme, sums with
 * units, custom and like units, preferences, the history window and its printout, extra windows
 * and the About page. Each test builds its own window through WindowDriver, which first deletes
 * the preferences and custom-unit files, and the @After hook disposes every window. Tests that
 * write likeunits.properties on the class path read its bytes first and write them back in a
 * finally block.
 */
package testing;

import app.UnitED;

import evvenix.LikeUnitManager;

import gui.AboutPage;
import gui.HistoryWindow;
import gui.UserInterface;

import java.awt.Color;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Assert;
import org.junit.Test;

import utilities.PrinterController;

/**
 * One test for each job of the calculator window.
 */
public class JobsTest {

	/**
	 * Runs after each test so windows from one test never answer lookups in the next.
	 */
	@After
	public void close() {
		WindowDriver.disposeAll();
	}

	@Test
	public void startWithColorScheme_Test() throws Exception {
		// Removes any preferences file left by an earlier run before the program starts.
		new File("preferences.properties").delete();
		UnitED.main(new String[] { "--color", "dark" });
		// Takes the first showing UserInterface frame; get() throws if main opened none.
		UserInterface frame = (UserInterface) Arrays.stream(Frame.getFrames())
				.filter(f -> f instanceof UserInterface && f.isShowing()).findFirst().get();
		for (JPanel panel : WindowDriver.all(frame, JPanel.class)) {
			// Only opaque panels paint their background, so the others are skipped.
			if (panel.isOpaque()) {
				Assert.assertEquals(Color.DARK_GRAY, panel.getBackground());
			}
		}
		// At least one label must carry an icon.
		Assert.assertTrue(WindowDriver.all(frame, JLabel.class).stream().anyMatch(l -> l.getIcon() != null));
	}

	@Test
	public void calculateWithButtonsAndKeys_Test() {
		WindowDriver ui = new WindowDriver();
		ui.click("1", "2");
		ui.unit("m");
		ui.click("+", "3");
		ui.unit("ft");
		ui.click("=");
		// 3 ft is 0.9144 m, so 12 + 0.9144 = 12.9144, shown rounded as 12.9.
		Assert.assertEquals("12 m + 3 ft = 12.9 m", ui.expression());
		// Clears the unit so the sum typed by keys is unitless.
		ui.unit("");
		// Uses KeyStroke's text form, so "typed 1" means the character 1 rather than a key code.
		ui.key("typed 1");
		ui.key("typed +");
		ui.key("typed 2");
		ui.key("ENTER");
		Assert.assertEquals("1 + 2 = 3.0", ui.expression());
	}

	@Test
	public void addCustomUnit_Test() throws Exception {
		WindowDriver ui = new WindowDriver();
		JComboBox<String> units = ui.combo(true);
		JTextField editor = (JTextField) units.getEditor().getEditorComponent();
		// Item count before anything is typed, so each add can be measured against it.
		int count = WindowDriver.onEdt(units::getItemCount);
		WindowDriver.onEdt(() -> {
			editor.setText(" ");
			editor.postActionEvent();
			return null;
		});
		// A blank entry must leave the list as it was.
		Assert.assertEquals(count, (int) WindowDriver.onEdt(units::getItemCount));
		WindowDriver.onEdt(() -> {
			editor.setText("parsec");
			editor.postActionEvent();
			return null;
		});
		// The new unit is appended after the existing items, at index count.
		Assert.assertEquals("parsec", WindowDriver.onEdt(() -> units.getItemAt(count)));
		// The unit is also written to evvenix.properties as the value of some key.
		Assert.assertTrue(Files.readString(Paths.get("evvenix.properties")).contains("=parsec"));
	}

	@Test
	public void defineLikeUnits_Test() throws Exception {
		Path file = Paths.get(LikeUnitManager.class.getResource("likeunits.properties").toURI());
		// Defining units rewrites this file, so its bytes are kept and written back in the finally
		// block.
		byte[] shipped = Files.readAllBytes(file);
		try {
			WindowDriver ui = new WindowDriver();
			// Clicked later because the dialog is modal and would block invokeAndWait.
			ui.clickLater("Define units");
			JDialog dialog = WindowDriver.showing(JDialog.class);
			JTextArea list = WindowDriver.all(dialog, JTextArea.class).get(0);
			WindowDriver.onEdt(() -> {
				// The dialog's three text fields in order: name, factor and unit.
				JTextField[] fields = WindowDriver.all(dialog, JTextField.class).toArray(new JTextField[3]);
				fields[0].setText("goat");
				fields[1].setText("4");
				fields[2].setText("hen");
				WindowDriver.button(dialog, "Add").doClick();
				// With the unit field empty, a second Add must leave the list unchanged.
				fields[2].setText("");
				String before = list.getText();
				WindowDriver.button(dialog, "Add").doClick();
				Assert.assertEquals(before, list.getText());
				WindowDriver.button(dialog, "Cancel").doClick();
				return null;
			});
			// The list shows the factor with two decimals.
			Assert.assertTrue(list.getText().contains("goat=4.00 hen"));
			ui.click("2");
			ui.unit("hen");
			ui.click("+", "1");
			ui.unit("goat");
			ui.click("=");
			// With 1 goat = 4 hen, the sum is 2 + 4 = 6.0 hen.
			Assert.assertEquals("2 hen + 1 goat = 6.0 hen", ui.expression());
		} finally {
			Files.write(file, shipped);
		}
	}

	@Test
	public void editPreferences_Test() throws Exception {
		WindowDriver ui = new WindowDriver();
		ui.clickLater("Edit");
		JDialog dialog = WindowDriver.showing(JDialog.class);
		WindowDriver.onEdt(() -> {
			// Ticks the dialog's first box and sets its first field to 2; the expected result
			// shows these as thousands grouping and two decimals.
			WindowDriver.all(dialog, JCheckBox.class).get(0).setSelected(true);
			WindowDriver.all(dialog, JTextField.class).get(0).setText("2");
			WindowDriver.button(dialog, "Save").doClick();
			return null;
		});
		ui.click("1", "2", "3", "4", "+", "1", "=");
		Assert.assertEquals("1234 + 1 = 1,235.00", ui.expression());
	}

	@Test
	public void openPreferences_Test() throws Exception {
		WindowDriver ui = new WindowDriver();
		File saved = File.createTempFile("prefs", ".properties");
		saved.deleteOnExit();
		// Three decimals this time, so the result tells which file was loaded.
		Files.writeString(saved.toPath(), "thousands=true\nround=3\n");
		ui.clickLater("Open");
		JDialog dialog = WindowDriver.showing(JDialog.class);
		WindowDriver.onEdt(() -> {
			JFileChooser chooser = WindowDriver.all(dialog, JFileChooser.class).get(0);
			chooser.setSelectedFile(saved);
			// Approving the chooser loads the file just as choosing it by hand would.
			chooser.approveSelection();
			return null;
		});
		ui.click("1", "2", "3", "4", "+", "1", "=");
		Assert.assertEquals("1234 + 1 = 1,235.000", ui.expression());
	}

	@Test
	public void historyShowsResults_Test() throws Exception {
		WindowDriver ui = new WindowDriver();
		// ">" opens the history window after the sum is done.
		ui.click("1", "+", "2", "=", ">");
		HistoryWindow history = WindowDriver.showing(HistoryWindow.class);
		String text = WindowDriver.onEdt(() -> history.getHistoryPane().getDocument()
				.getText(0, history.getHistoryPane().getDocument().getLength()));
		// Zero-width spaces are dropped and whitespace collapsed, just as expression() does for
		// the display.
		Assert.assertTrue(text, text.replace("\u200b", "").replaceAll("\\s+", " ").contains("1 + 2 = 3.0"));
	}

	@Test
	public void printHistoryPage_Test() throws Exception {
		WindowDriver ui = new WindowDriver();
		ui.click("1", "+", "2", "=", ">");
		HistoryWindow history = WindowDriver.showing(HistoryWindow.class);
		// Gives the history window time to lay out before it is printed.
		WindowDriver.pause(500);
		PrinterController printer = new PrinterController(history.getHistoryPane());
		// A 612 by 792 point page; the default PageFormat keeps one-inch margins, so printing
		// starts at 72.
		BufferedImage page = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
		Assert.assertEquals(Printable.PAGE_EXISTS, printer.print(page.createGraphics(), new PageFormat(), 0));
		// The single line of history fits on one page, so page 1 does not exist.
		Assert.assertEquals(Printable.NO_SUCH_PAGE, printer.print(page.createGraphics(), new PageFormat(), 1));
		Set<Integer> colors = new HashSet<>();
		// Samples a band just inside the top-left margin, where the first line is drawn.
		for (int x = 72; x < 300; x++) {
			for (int y = 72; y < 110; y++) {
				colors.add(page.getRGB(x, y));
			}
		}
		// Inside the page's margins: the pane's background and the text of its line.
		Assert.assertTrue(colors.containsAll(Arrays.asList(Color.LIGHT_GRAY.getRGB(), Color.BLACK.getRGB())));
	}

	@Test
	public void newWindowThenExitClosesOnlyItsOwn_Test() throws Exception {
		WindowDriver ui = new WindowDriver();
		ui.click("New window");
		WindowDriver.pause(200);
		// Exit is clicked on the first window only.
		ui.click("Exit");
		WindowDriver.pause(200);
		Assert.assertFalse(ui.frame.isDisplayable());
		// The window opened by "New window" stays displayable.
		Assert.assertEquals(1, Arrays.stream(Frame.getFrames())
				.filter(f -> f instanceof UserInterface && f.isDisplayable()).count());
	}

	@Test
	public void aboutPageShowsText_Test() throws Exception {
		WindowDriver ui = new WindowDriver();
		ui.click("About");
		AboutPage about = WindowDriver.showing(AboutPage.class);
		// The About text must match the bundle string exactly.
		Assert.assertEquals(AboutPage.STRINGS.getString("ABOUT_WINDOW"),
				WindowDriver.all(about, JTextArea.class).get(0).getText());
	}
}
