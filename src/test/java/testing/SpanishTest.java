package testing;

import java.util.Locale;

import org.junit.After;
import org.junit.Assert;
import org.junit.Test;

/**
 * The window in Spanish, where the comma is the decimal mark. Runs in a JVM of its own.
 */
public class SpanishTest {
	static {
		Locale.setDefault(new Locale("es", "ES"));
	}

	@After
	public void close() {
		WindowDriver.disposeAll();
	}

	@Test
	public void commaDecimalMark_Test() {
		WindowDriver ui = new WindowDriver();
		ui.click("2", ",", "5", "+", "1", ",", "5", "=");
		Assert.assertEquals("2,5 + 1,5 = 4,0", ui.expression());
		ui.click("2", ",", "5", "\u00b1");
		Assert.assertEquals("-2,5", ui.operand());
		ui.click("R", "2", ",", "5", "1/x", "+", "1", "=");
		Assert.assertEquals("0,4 + 1 = 1,4", ui.expression());
		ui.click("R", "2", ",", "\u2190", ",", "5");
		Assert.assertEquals("2,5", ui.operand());
		ui.click("R");
		ui.key("typed 3");
		ui.key("typed ,");
		ui.key("typed 5");
		Assert.assertEquals("3,5", ui.operand());
	}
}
