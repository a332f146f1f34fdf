/*
 * Drives the calculator window by its buttons and dropdowns and checks the operand label and the
 * expression display. Each test clicks through a WindowDriver and then reads the text it shows.
 */
package testing;

import java.awt.Window;

import javax.swing.JComboBox;

import org.junit.After;
import org.junit.Assert;
import org.junit.Test;

/**
 * The calculator window, driven through its buttons, boxes and menus.
 */
public class UserInterfaceTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets a fresh window with its
	 * preference files deleted.
	 */
	private final WindowDriver ui = new WindowDriver();

	@After
	public void close() {
		WindowDriver.disposeAll();
	}

	@Test
	public void decimalPointAfterResetAndClear_Test() {
		// After R, a decimal point must be accepted again; C must allow it the same way.
		ui.click("2", ".", "5", "R", "1", ".", "5");
		Assert.assertEquals("1.5", ui.operand());
		ui.click("C", "2", ".", "5", "C", "1", ".", "5");
		Assert.assertEquals("1.5", ui.operand());
	}

	@Test
	public void signOfALongWholeNumber_Test() {
		// Eleven digits exceed the int range, and the sign must flip with no decimal part added.
		ui.click("1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "1", "\u00b1");
		Assert.assertEquals("-12345678901", ui.operand());
	}

	@Test
	public void inverseThenChainedResult_Test() {
		ui.click("5", "1/x", "+", "3", "=");
		Assert.assertEquals("0.2 + 3 = 3.2", ui.expression());
		// The chained sum starts from the previous result, 3.2.
		ui.click("+", "2", "=");
		Assert.assertEquals("3.2 + 2 = 5.2", ui.expression());
	}

	@Test
	public void resultDropdownOffersTheOtherLengths_Test() {
		ui.click("2");
		ui.unit("m");
		ui.click("+", "3");
		ui.unit("ft");
		ui.click("=");
		// The result dropdown is the one combo box that is not editable.
		JComboBox<String> box = ui.combo(false);
		// The current unit and the seven other lengths.
		Assert.assertEquals(8, (int) WindowDriver.onEdt(box::getItemCount));
		// 2 m is about 6.56 ft, plus 3 gives 9.56, shown as 9.6.
		ui.resultUnit("ft");
		Assert.assertEquals("2 m + 3 ft = 9.6 ft", ui.expression());
		// Each update of the display keeps the one listener.
		Assert.assertEquals(1, box.getActionListeners().length);
	}

	@Test
	public void resultDropdownConvertsToLikeUnit_Test() {
		ui.click("6");
		ui.unit("cow");
		ui.click("+", "1");
		ui.unit("horse");
		ui.click("=");
		Assert.assertEquals("6 cow + 1 horse = 9.0 cow", ui.expression());
		ui.resultUnit("horse");
		// With a factor of 3 cow per horse, 9 cow is 3.0 horse.
		Assert.assertEquals("6 cow + 1 horse = 3.0 horse", ui.expression());
		// A unit that only contains a like unit's name offers no conversions.
		ui.click("6");
		ui.unit("cow");
		ui.click("\u00f7", "2");
		ui.unit("hr");
		ui.click("=");
		Assert.assertEquals(1, (int) WindowDriver.onEdt(ui.combo(false)::getItemCount));
	}

	@Test
	public void resultDropdownRaisesFactorToExponent_Test() {
		ui.click("2");
		ui.unit("ft");
		ui.click("x", "3", "=");
		Assert.assertEquals("2 ft x 3 ft = 6.0 ft2", ui.expression());
		ui.resultUnit("in<sup>2</sup>");
		// The length factor is squared: 6 ft2 × 144 = 864 in2.
		Assert.assertEquals("2 ft x 3 ft = 864.0 in2", ui.expression());
	}

	@Test
	public void exitDisposesEveryWindow_Test() throws InterruptedException {
		ui.click(">");
		WindowDriver.pause(500);
		ui.click("<");
		WindowDriver.pause(500);
		ui.click("About", "Exit");
		WindowDriver.pause(200);
		// Every window, the history and About windows included, must be gone after Exit.
		for (Window window : Window.getWindows()) {
			Assert.assertFalse(window + " is left", window.isDisplayable());
		}
	}
}
