/*
 * Checks with JUnit 4 assertions how Calculations.evaluateExpression turns a text expression of
 * number-and-unit operands into a Result that holds a double value and a unit string. Each operand
 * is a number, a space and a unit, with operators set off by spaces, exponents written as HTML sup
 * tags, and one invisible character standing for a unitless operand or result. The assertions read
 * getValue, getUnit and toStringTesting; toStringTesting joins the one-decimal value and the unit
 * with a space, or gives only the message when an operation fails. A failure comes back as NaN
 * with its message held where the unit would be. The class keeps no fields, so the tests share no
 * state and can run in any order.
 */
package testing;

import org.junit.Assert;
import org.junit.Test;

import utilities.Calculations;
import utilities.Result;

public class CalculationsTest {

	@Test
	public void DeafaultConstructor_Test() {
		// A freshly built Result is expected to hold zero and an empty unit, and reset on an
		// untouched Result must leave that same pair.
		Result result = new Result();
		// The 0.001 delta lets double results match despite rounding in unit conversions; every
		// getValue check below uses the same tolerance.
		Assert.assertEquals(0.0, result.getValue(), 0.001);
		Assert.assertEquals("", result.getUnit());
		result.reset();
		Assert.assertEquals(0.0, result.getValue(), 0.001);
		Assert.assertEquals("", result.getUnit());
	}

	@Test
	public void Addition_Test() {
		Result result;
		// In addition the left operand's unit wins, and the right operand is converted into it
		// before the values are added.
		result = Calculations.evaluateExpression("5 m + 3 m");
		Assert.assertEquals(8.0, result.getValue(), 0.001);
		Assert.assertEquals("m", result.getUnit());
		// In these three-argument asserts the first argument is only the failure message; the
		// expected text is the second.
		Assert.assertEquals("Result of 5 m + 3 m","8.0 m",result.toStringTesting());

		result = Calculations.evaluateExpression("123 m + -125 m");
		Assert.assertEquals(-2.0, result.getValue(), 0.001);
		Assert.assertEquals("m", result.getUnit());
		Assert.assertEquals("Result of 123 m + -125 m","-2.0 m",result.toStringTesting());

		// 20 ft is 240 in, so 123 + 240 gives 363 in; swapping the operands in the next case gives
		// 20 + 10.25 = 30.25 ft.
		result = Calculations.evaluateExpression("123 in + 20 ft");
		Assert.assertEquals(363.0, result.getValue(), 0.001);
		Assert.assertEquals("in", result.getUnit());
		Assert.assertEquals("Result of 123 in + 20 ft","363.0 in",result.toStringTesting());

		result = Calculations.evaluateExpression("20 ft + 123 in");
		Assert.assertEquals(30.25, result.getValue(), 0.001);
		Assert.assertEquals("ft", result.getUnit());
		// toStringTesting keeps one decimal: 30.25 is expected as 30.2, while 9.75 lb later shows
		// as 9.8, which agrees with ties going to the even digit.
		Assert.assertEquals("Result of 20 ft + 123 in","30.2 ft",result.toStringTesting());

		// 1 hr is 3600 sec, so 60 + 3600 = 3660 sec; the zero cases that follow check that a zero
		// on either side neither skips the conversion nor changes the unit.
		result = Calculations.evaluateExpression("60 sec + 1 hr");
		Assert.assertEquals(3660.0, result.getValue(), 0.001);
		Assert.assertEquals("sec", result.getUnit());
		Assert.assertEquals("Result of 60 sec + 1 hr","3660.0 sec",result.toStringTesting());

		result = Calculations.evaluateExpression("0 sec + 0 hr");
		Assert.assertEquals(0.0, result.getValue(), 0.001);
		Assert.assertEquals("sec", result.getUnit());
		Assert.assertEquals("Result of 0 sec + 0 hr","0.0 sec",result.toStringTesting());

		result = Calculations.evaluateExpression("0 sec + 1 hr");
		Assert.assertEquals(3600.0, result.getValue(), 0.001);
		Assert.assertEquals("sec", result.getUnit());
		Assert.assertEquals("Result of 0 sec + 1 hr","3600.0 sec",result.toStringTesting());

		result = Calculations.evaluateExpression("1 sec + 0 hr");
		Assert.assertEquals(1.0, result.getValue(), 0.001);
		Assert.assertEquals("sec", result.getUnit());
		Assert.assertEquals("Result of 1 sec + 0 hr","1.0 sec",result.toStringTesting());

		// Two operands with the invisible unit add like any like units and keep that marker; ten
		// million is still expected as a plain decimal, not in exponent form.
		result = Calculations.evaluateExpression("10000000 ​ + 200 ​");
		Assert.assertEquals(10000200.0, result.getValue(), 0.001);
		Assert.assertEquals("​", result.getUnit());
		Assert.assertEquals("Result of 10000000 + 200","10000200.0 ​",result.toStringTesting());

		result = Calculations.evaluateExpression("10000000 ​ + -10000000 ​");
		Assert.assertEquals(0.0, result.getValue(), 0.001);
		Assert.assertEquals("​", result.getUnit());
		Assert.assertEquals("Result of 10000000 + -10000000","0.0 ​",result.toStringTesting());
	}

	@Test
	public void AdditionInvalidUnit_Test() {
		Result result;
		// Unlike units give NaN with "Unlike units" as the unit, and toStringTesting then shows
		// only that message; in squared against in fails because the exponents differ, though the
		// symbol is the same.
		result = Calculations.evaluateExpression("5 in<sup>2</sup> + 3 in");
		Assert.assertTrue(Double.isNaN(result.getValue()));
		Assert.assertEquals("Unlike units", result.getUnit());
		Assert.assertEquals("Result of 5 in^2 + 3 in","Unlike units",result.toStringTesting());

		result = Calculations.evaluateExpression("123 w + -125 m");
		Assert.assertTrue(Double.isNaN(result.getValue()));
		Assert.assertEquals("Unlike units", result.getUnit());
		Assert.assertEquals("Result of 123 w + -125 m","Unlike units",result.toStringTesting());

		// A compound unit made of w and ft squared cannot match the single m.
		result = Calculations.evaluateExpression("0 w-ft<sup>2</sup> + 69 m");
		Assert.assertTrue(Double.isNaN(result.getValue()));
		Assert.assertEquals("Unlike units", result.getUnit());
		Assert.assertEquals("Result of 0 w-ft^2 + 69 m","Unlike units",result.toStringTesting());

		// Zero values do not get past the unit check.
		result = Calculations.evaluateExpression("0 w + 0 m");
		Assert.assertTrue(Double.isNaN(result.getValue()));
		Assert.assertEquals("Unlike units", result.getUnit());
		Assert.assertEquals("Result of 0 w + 69 m","Unlike units",result.toStringTesting());

		// Very large values with unlike units, here hr and ft, still fail on units rather than on
		// size.
		result = Calculations.evaluateExpression("1000000000 hr + 1020102399123.12 ft");
		Assert.assertTrue(Double.isNaN(result.getValue()));
		Assert.assertEquals("Unlike units", result.getUnit());
		Assert.assertEquals("Result of 0 w + 69 m","Unlike units",result.toStringTesting());
		
		// A unitless operand does not combine with a real unit in addition, so 10 plus 5 m is
		// unlike units too.
		result = Calculations.evaluateExpression("10 ​ + 5 m");
		Assert.assertTrue(Double.isNaN(result.getValue()));
		Assert.assertEquals("Unlike units", result.getUnit());
		Assert.assertEquals("Result of 10 + 5 m","Unlike units",result.toStringTesting());
	}

	@Test
	public void Subtraction_Test() {
		Result result;

		// Subtraction is written with the long dash, while the hyphen appears in negative numbers
		// and between unit components.
		result = Calculations.evaluateExpression("10 ​ — 3 ​");
		Assert.assertEquals(7.0, result.getValue(), 0.001);
		Assert.assertEquals("​", result.getUnit());
		Assert.assertEquals("Result of 10 — 3","7.0 ​",result.toStringTesting());

		result = Calculations.evaluateExpression("5 in — 4 in");
		Assert.assertEquals(1.0, result.getValue(), 0.001);
		Assert.assertEquals("in", result.getUnit());
		Assert.assertEquals("Result of 10 — 3","1.0 in",result.toStringTesting());
		
		// 12 in is 1 ft, so 5 − 1 = 4, kept in the left unit ft.
		result = Calculations.evaluateExpression("5 ft — 12 in");
		Assert.assertEquals(4.0, result.getValue(), 0.001);
		Assert.assertEquals("ft", result.getUnit());
		Assert.assertEquals("Result of 5 ft — 12 in","4.0 ft",result.toStringTesting());
		
		// 1 kw becomes 1000 w, leaving 10000 − 1000 = 9000 w.
		result = Calculations.evaluateExpression("10000 w — 1 kw");
		Assert.assertEquals(9000.0, result.getValue(), 0.001);
		Assert.assertEquals("w", result.getUnit());
		Assert.assertEquals("Result of 10000 w — 1 kw","9000.0 w",result.toStringTesting());

		result = Calculations.evaluateExpression("5 lb — 4 lb");
		Assert.assertEquals(1.0, result.getValue(), 0.001);
		Assert.assertEquals("lb", result.getUnit());
		Assert.assertEquals("Result of 5 lb — 4 lb","1.0 lb",result.toStringTesting());
		
		// 4 oz is 0.25 lb, so 10 − 0.25 = 9.75 lb, shown as 9.8.
		result = Calculations.evaluateExpression("10 lb — 4 oz");
		Assert.assertEquals(9.75, result.getValue(), 0.001);
		Assert.assertEquals("lb", result.getUnit());
		Assert.assertEquals("Result of 10 lb — 4 oz","9.8 lb",result.toStringTesting());
		
		result = Calculations.evaluateExpression("10 lb — 4 oz");
		Assert.assertEquals(9.75, result.getValue(), 0.001);
		Assert.assertEquals("lb", result.getUnit());
		Assert.assertEquals("Result of 10 lb — 4 oz","9.8 lb",result.toStringTesting());

		// Subtracting a negative adds: 10 + 0.25 = 10.25 lb, shown as 10.2 under the same
		// one-decimal rounding.
		result = Calculations.evaluateExpression("10 lb — -4 oz");
		Assert.assertEquals(10.25, result.getValue(), 0.001);
		Assert.assertEquals("lb", result.getUnit());
		Assert.assertEquals("Result of 10 lb — -4 oz","10.2 lb",result.toStringTesting());

		result = Calculations.evaluateExpression("1200 ​ — 200 ​");
		Assert.assertEquals(1000.0, result.getValue(), 0.001);
		Assert.assertEquals("​", result.getUnit());
		Assert.assertEquals("Result of 1000 — 200","1000.0 ​",result.toStringTesting());
	}

	@Test
	public void SubtractionInvalidUnit_Test() {
		Result result;
		
		// Subtraction applies the same unit check as addition: a unitless left operand, unrelated
		// units such as ton against in, and a powered unit like lb to the fourth all give Unlike
		// units.
		result = Calculations.evaluateExpression("1200 ​ — 50 in");
		Assert.assertTrue(Double.isNaN(result.getValue()));
		Assert.assertEquals("Unlike units", result.getUnit());
		Assert.assertEquals("Result of 1200 — 50 in","Unlike units",result.toStringTesting());
		
		result = Calculations.evaluateExpression("1200 w — 50 in");
		Assert.assertTrue(Double.isNaN(result.getValue()));
		Assert.assertEquals("Unlike units", result.getUnit());
		Assert.assertEquals("Result of 1200 w — 50 in","Unlike units",result.toStringTesting());
		
		result = Calculations.evaluateExpression("1200 ton — 50 in");
		Assert.assertTrue(Double.isNaN(result.getValue()));
		Assert.assertEquals("Unlike units", result.getUnit());
		Assert.assertEquals("Result of 1200 ton — 50 in","Unlike units",result.toStringTesting());
		
		result = Calculations.evaluateExpression("0 lb — 0 sec");
		Assert.assertTrue(Double.isNaN(result.getValue()));
		Assert.assertEquals("Unlike units", result.getUnit());
		Assert.assertEquals("Result of 0 lb — 0 sec","Unlike units",result.toStringTesting());
		
		result = Calculations.evaluateExpression("2 lb<sup>4</sup> — 0 sec");
		Assert.assertTrue(Double.isNaN(result.getValue()));
		Assert.assertEquals("Unlike units", result.getUnit());
		Assert.assertEquals("Result of 2 lb^4 — 0 sec","Unlike units",result.toStringTesting());
		
		// A compound left unit that holds a powered component still fails against sec.
		result = Calculations.evaluateExpression("2 lb<sup>4</sup>-in — 0 sec");
		Assert.assertTrue(Double.isNaN(result.getValue()));
		Assert.assertEquals("Unlike units", result.getUnit());
		Assert.assertEquals("Result of 2 lb^4-in — 0 sec","Unlike units",result.toStringTesting());
	}

	@Test
	public void Multiplication_Test() {
		Result result;

		// Multiplication keeps the left operand's symbols, converts a right-hand unit of the same
		// kind into the left symbol, and adds exponents, so m times m becomes m squared in a sup
		// tag.
		result = Calculations.evaluateExpression("2 m x 3 m");
		Assert.assertEquals(6.0, result.getValue(), 0.001);
		Assert.assertEquals("m<sup>2</sup>", result.getUnit());
		Assert.assertEquals("Result of 2 m x 3 m","6.0 m<sup>2</sup>",result.toStringTesting());

		// A right-hand unit that matches the left denominator cancels it: mi/hr times hr leaves
		// mi.
		result = Calculations.evaluateExpression("2 mi/hr x 2 hr");
		Assert.assertEquals(4.0, result.getValue(), 0.001);
		Assert.assertEquals("mi", result.getUnit());
		Assert.assertEquals("Result of 2 mi/hr x 2 hr","4.0 mi",result.toStringTesting());

		// in/hr times in raises the numerator to in squared while the denominator stays.
		result = Calculations.evaluateExpression("3 in/hr x 4 in");
		Assert.assertEquals(12.0, result.getValue(), 0.001);
		Assert.assertEquals("in<sup>2</sup>/hr", result.getUnit());
		Assert.assertEquals("Result of 3 in/hr x 4 in","12.0 in<sup>2</sup>/hr",result.toStringTesting());

		// A unitless factor drops out and the other operand's unit is kept, on either side, as the
		// 20 x 2 sec and 20 mm x 2 cases also check.
		result = Calculations.evaluateExpression("2 ​ x 3 kg");
		Assert.assertEquals(6.0, result.getValue(), 0.001);
		Assert.assertEquals("kg", result.getUnit());
		Assert.assertEquals("Result of 2 x 3 kg","6.0 kg",result.toStringTesting());

		result = Calculations.evaluateExpression("2 in x 3 in");
		Assert.assertEquals("6.0 in<sup>2</sup>",result.toStringTesting());

		// The kg on the right cancels one power of the kg cubed in the denominator: exponent 3 − 1
		// = 2.
		result = Calculations.evaluateExpression("2 l/kg<sup>3</sup> x 3 kg");
		Assert.assertEquals(6.0, result.getValue(), 0.001);
		Assert.assertEquals("l/kg<sup>2</sup>", result.getUnit());
		Assert.assertEquals("Result of 2 l/kg^3 x 3 kg","6.0 l/kg<sup>2</sup>",result.toStringTesting());

		// 30 m becomes 3000 cm, so 10 × 3000 = 30000 cm squared.
		result = Calculations.evaluateExpression("10 cm x 30 m");
		Assert.assertEquals(30000.0, result.getValue(), 0.001);
		Assert.assertEquals("cm<sup>2</sup>", result.getUnit());
		Assert.assertEquals("Result of 10 cm x 30 m","30000.0 cm<sup>2</sup>",result.toStringTesting());

		// With cm in the denominator, the converted 3000 cm cancels it, giving 10 × 3000 = 30000
		// g.
		result = Calculations.evaluateExpression("10 g/cm x 30 m");
		Assert.assertEquals(30000.0, result.getValue(), 0.001);
		Assert.assertEquals("g", result.getUnit());
		Assert.assertEquals("Result of 10 g/cm x 30 m","30000.0 g",result.toStringTesting());

		result = Calculations.evaluateExpression("10 cm<sup>2</sup> x 30 cm");
		Assert.assertEquals(300.0, result.getValue(), 0.001);
		Assert.assertEquals("cm<sup>3</sup>", result.getUnit());
		Assert.assertEquals("Result of 10 cm^2 x 30 cm","300.0 cm<sup>3</sup>",result.toStringTesting());

		// 0.2 m is 20 cm, so 10 × 20 = 200 and cm squared becomes cm cubed; the other components
		// are expected as g then w, not in their input order.
		result = Calculations.evaluateExpression("10 cm<sup>2</sup>-w-g x 0.2 m");
		Assert.assertEquals(200.0, result.getValue(), 0.001);
		Assert.assertEquals("cm<sup>3</sup>-g-w", result.getUnit());
		Assert.assertEquals("Result of 10 cm^2-w-g x 0.2 m","200.0 cm<sup>3</sup>-g-w",result.toStringTesting());

		// A numerator of 1 holds the place of an empty numerator: 1/yd times w puts w there,
		// giving w/yd.
		result = Calculations.evaluateExpression("10 1/yd x 2 w");
		Assert.assertEquals(20.0, result.getValue(), 0.001);
		Assert.assertEquals("w/yd", result.getUnit());
		Assert.assertEquals("Result of 10 1/yd x 2 w","20.0 w/yd",result.toStringTesting());

		// 2 w converts to 0.002 kw, so 10 × 0.002 = 0.02 kw squared per yd, which one decimal
		// shows as 0.0.
		result = Calculations.evaluateExpression("10 kw/yd x 2 w");
		Assert.assertEquals(0.02, result.getValue(), 0.001);
		Assert.assertEquals("kw<sup>2</sup>/yd", result.getUnit());
		Assert.assertEquals("Result of 10 kw/yd x 2 w","0.0 kw<sup>2</sup>/yd",result.toStringTesting());

		// yd cancels against 1/yd, so the result is unitless and carries the invisible unit.
		result = Calculations.evaluateExpression("10 1/yd x 2 yd");
		Assert.assertEquals(20.0, result.getValue(), 0.001);
		Assert.assertEquals("​", result.getUnit());
		Assert.assertEquals("Result of 10 1/yd x 2 yd","20.0 ​",result.toStringTesting());

		result = Calculations.evaluateExpression("20 ​ x 2 sec");
		Assert.assertEquals(40.0, result.getValue(), 0.001);
		Assert.assertEquals("sec", result.getUnit());
		Assert.assertEquals("Result of 20  x 2 sec","40.0 sec",result.toStringTesting());

		result = Calculations.evaluateExpression("20 mm x 2 ​");
		Assert.assertEquals(40.0, result.getValue(), 0.001);
		Assert.assertEquals("mm", result.getUnit());
		Assert.assertEquals("Result of 20 mm x 2","40.0 mm",result.toStringTesting());

		// Two unitless factors stay unitless.
		result = Calculations.evaluateExpression("2 ​ x 2 ​");
		Assert.assertEquals(4.0, result.getValue(), 0.001);
		Assert.assertEquals("​", result.getUnit());
		Assert.assertEquals("Result of 2 x 2","4.0 ​",result.toStringTesting());

		// The in on the right adds to the numerator exponent, 2 + 1 = 3, and the cc denominator is
		// untouched.
		result = Calculations.evaluateExpression("2 in<sup>2</sup>/cc x 2 in");
		Assert.assertEquals(4.0, result.getValue(), 0.001);
		Assert.assertEquals("in<sup>3</sup>/cc", result.getUnit());
		Assert.assertEquals("Result of 2 in^2/cc x 2 in","4.0 in<sup>3</sup>/cc",result.toStringTesting());

		// in to the minus first times in sums to exponent 0, so the unit disappears and the
		// invisible unit is returned.
		result = Calculations.evaluateExpression("2 in<sup>-1</sup> x 2 in");
		Assert.assertEquals(4.0, result.getValue(), 0.001);
		Assert.assertEquals("​", result.getUnit());
		Assert.assertEquals("Result of 2 in^-2 x 2 ","4.0 ​",result.toStringTesting());

		// Symbols that only begin alike are different units.
		Assert.assertEquals("6.0 g-gal", Calculations.evaluateExpression("2 g x 3 gal").toStringTesting());
		Assert.assertEquals("6.0 l-lb", Calculations.evaluateExpression("2 l x 3 lb").toStringTesting());
		// Both exponents count, whatever their length, and a sum of 1 is the plain symbol.
		Assert.assertEquals("6.0 m<sup>4</sup>", Calculations.evaluateExpression("2 m<sup>2</sup> x 3 m<sup>2</sup>").toStringTesting());
		Assert.assertEquals("6.0 m<sup>13</sup>", Calculations.evaluateExpression("2 m x 3 m<sup>12</sup>").toStringTesting());
		Assert.assertEquals("6.0 m", Calculations.evaluateExpression("2 m<sup>2</sup> x 3 m<sup>-1</sup>").toStringTesting());
		// A conversion to 0 still ends at the first component that converts.
		Assert.assertEquals("0.0 m<sup>2</sup>-s", Calculations.evaluateExpression("2 m-s x 0 ft").toStringTesting());
		// The second unit's denominator cancels against the first unit.
		Assert.assertEquals("6.0 mi", Calculations.evaluateExpression("2 hr x 3 mi/hr").toStringTesting());
	}

	@Test
	public void Division_Test() {
		Result result;

		// Division puts the right operand's unit in the denominator unless it cancels: mi over hr
		// gives mi/hr, while mi over mi leaves a unitless 2.
		result = Calculations.evaluateExpression("10 mi ÷ 5 hr");
		Assert.assertEquals(2.0, result.getValue(), 0.001);
		Assert.assertEquals("mi/hr", result.getUnit());
		Assert.assertEquals("Result of 10 mi ÷ 5 hr","2.0 mi/hr",result.toStringTesting());

		result = Calculations.evaluateExpression("10 mi ÷ 5 mi");
		Assert.assertEquals(2.0, result.getValue(), 0.001);
		Assert.assertEquals("​", result.getUnit());
		Assert.assertEquals("Result of 10 mi ÷ 5 mi","2.0 ​",result.toStringTesting());

		result = Calculations.evaluateExpression("10 ft ÷ 2 hr");
		Assert.assertEquals("5.0 ft/hr",result.toStringTesting());

		// Once mi and yd are in one unit the value is 176000 yd ÷ 8 yd = 22000, and no unit is
		// left.
		result = Calculations.evaluateExpression("100 mi ÷ 8 yd");
		Assert.assertEquals(22000.0, result.getValue(), 0.001);
		Assert.assertEquals("​", result.getUnit());
		Assert.assertEquals("Result of 100 mi ÷ 8 yd","22000.0 ​",result.toStringTesting());

		// mi cancels out of the numerator and leaves 1 over w, giving 50 1/w.
		result = Calculations.evaluateExpression("100 mi/w ÷ 2 mi");
		Assert.assertEquals(50.0, result.getValue(), 0.001);
		Assert.assertEquals("1/w", result.getUnit());
		Assert.assertEquals("Result of 100 mi/w ÷ 2 mi","50.0 1/w",result.toStringTesting());

		result = Calculations.evaluateExpression("2 ​ ÷ 2 ​");
		Assert.assertEquals(1.0, result.getValue(), 0.001);
		Assert.assertEquals("​", result.getUnit());
		Assert.assertEquals("Result of 2 ÷ 2","1.0 ​",result.toStringTesting());

		// Dividing by a unitless operand keeps the left unit, while a unitless value divided by hr
		// gives 1/hr.
		result = Calculations.evaluateExpression("4 cm ÷ 2 ​");
		Assert.assertEquals(2.0, result.getValue(), 0.001);
		Assert.assertEquals("cm", result.getUnit());
		Assert.assertEquals("Result of 2 ÷ 2","2.0 cm",result.toStringTesting());

		result = Calculations.evaluateExpression("4 ​ ÷ 2 hr");
		Assert.assertEquals(2.0, result.getValue(), 0.001);
		Assert.assertEquals("1/hr", result.getUnit());
		Assert.assertEquals("Result of 4 ÷ 2 hr","2.0 1/hr",result.toStringTesting());

		// 2 hr is 1/12 day, so 8 ÷ (1/12) = 96, and the day in the denominator gains one power.
		result = Calculations.evaluateExpression("8 mi/day ÷ 2 hr");
		Assert.assertEquals(96.0, result.getValue(), 0.001);
		Assert.assertEquals("mi/day<sup>2</sup>", result.getUnit());
		Assert.assertEquals("Result of 8 mi/day ÷ 2 hr","96.0 mi/day<sup>2</sup>",result.toStringTesting());

		// The same division on day squared gives day cubed, with the value again 96.
		result = Calculations.evaluateExpression("8 mi/day<sup>2</sup> ÷ 2 hr");
		Assert.assertEquals(96.0, result.getValue(), 0.001);
		Assert.assertEquals("mi/day<sup>3</sup>", result.getUnit());
		Assert.assertEquals("Result of 8 mi/day^2 ÷ 2 hr","96.0 mi/day<sup>3</sup>",result.toStringTesting());

		// Unrelated denominator units are joined with a hyphen, and hr is expected before oz in
		// mi/hr-oz.
		result = Calculations.evaluateExpression("8 mi/oz ÷ 2 hr");
		Assert.assertEquals(4.0, result.getValue(), 0.001);
		Assert.assertEquals("mi/hr-oz", result.getUnit());
		Assert.assertEquals("Result of 8 mi/oz ÷ 2 hr","4.0 mi/hr-oz",result.toStringTesting());

		// 2 oz is 0.125 lb, so 8 ÷ 0.125 = 64; the mass cancels and only 1/day remains.
		result = Calculations.evaluateExpression("8 lb/day ÷ 2 oz");
		Assert.assertEquals(64.0, result.getValue(), 0.001);
		Assert.assertEquals("1/day", result.getUnit());
		Assert.assertEquals("Result of 8 lb/day ÷ 2 hr","64.0 1/day",result.toStringTesting());
		// A symbol after the slash counts there, even when it also stands inside an earlier one.
		Assert.assertEquals("1.0 lb/l-sec", Calculations.evaluateExpression("6 lb ÷ 2 l ÷ 3 sec").toStringTesting());
		// $ is taken as an ordinary unit symbol.
		Assert.assertEquals("3.0 $/hr", Calculations.evaluateExpression("6 $ ÷ 2 hr").toStringTesting());
	}

	@Test
	public void DivisionByZero_Test() {
		Result result;

		// Any zero right-hand value gives NaN with "Cannot divide by zero" in place of the unit,
		// even when the left value is also zero and whatever the units on either side.
		result = Calculations.evaluateExpression("20 ​ ÷ 0 ​");
		Assert.assertTrue(Double.isNaN(result.getValue()));
		Assert.assertEquals("Cannot divide by zero", result.getUnit());
		Assert.assertEquals("Result of 20 ÷ 0","Cannot divide by zero",result.toStringTesting());

		result = Calculations.evaluateExpression("0 in ÷ 0 ​");
		Assert.assertTrue(Double.isNaN(result.getValue()));
		Assert.assertEquals("Cannot divide by zero", result.getUnit());
		Assert.assertEquals("Result of 0 in ÷ 0","Cannot divide by zero",result.toStringTesting());

		result = Calculations.evaluateExpression("23 lb ÷ 0 oz");
		Assert.assertTrue(Double.isNaN(result.getValue()));
		Assert.assertEquals("Cannot divide by zero", result.getUnit());
		Assert.assertEquals("Result of 0 lb ÷ 0 oz","Cannot divide by zero",result.toStringTesting());

		result = Calculations.evaluateExpression("23 lb ÷ 0 ​");
		Assert.assertTrue(Double.isNaN(result.getValue()));
		Assert.assertEquals("Cannot divide by zero", result.getUnit());
		Assert.assertEquals("Result of 0 lb ÷ 0","Cannot divide by zero",result.toStringTesting());

		result = Calculations.evaluateExpression("23 oz ÷ 0 day");
		Assert.assertTrue(Double.isNaN(result.getValue()));
		Assert.assertEquals("Cannot divide by zero", result.getUnit());
		Assert.assertEquals("Result of 0 w ÷ 0 day","Cannot divide by zero",result.toStringTesting());
	}

	@Test
	public void PowerOfTest() {
		Result result = null;

		// Power takes its exponent from the right operand's number, whose unit is the invisible
		// one; a power of 0 gives 1 and no unit.
		result = Calculations.evaluateExpression("20 ​ ^ 0 ​");
		Assert.assertEquals(1.0, result.getValue(), 0.001);
		Assert.assertEquals("​", result.getUnit());
		Assert.assertEquals("Result of 20^0","1.0 ​",result.toStringTesting());

		// The power multiplies every unit exponent: in becomes in squared, and the value 2 squared
		// is 4.
		result = Calculations.evaluateExpression("2 in ^ 2 ​");
		Assert.assertEquals(4.0, result.getValue(), 0.001);
		Assert.assertEquals("in<sup>2</sup>", result.getUnit());
		Assert.assertEquals("Result of 4in^2","4.0 in<sup>2</sup>",result.toStringTesting());

		result = Calculations.evaluateExpression("20 ​ ^ 0 ​");
		Assert.assertEquals(1.0, result.getValue(), 0.001);
		Assert.assertEquals("​", result.getUnit());
		Assert.assertEquals("Result of 20^0","1.0 ​",result.toStringTesting());

		// Each component exponent is doubled, denominator included: 2, 3 and 2 become 4, 6 and 4.
		result = Calculations.evaluateExpression("20 in<sup>2</sup>-cc<sup>3</sup>/w<sup>2</sup> ^ 2 ​");
		Assert.assertEquals(400.0, result.getValue(), 0.001);
		Assert.assertEquals("in<sup>4</sup>-cc<sup>6</sup>/w<sup>4</sup>", result.getUnit());
		Assert.assertEquals("Result of 20 in^2-cc^3/w^2 ^ 2","400.0 in<sup>4</sup>-cc<sup>6</sup>/w<sup>4</sup>",result.toStringTesting());

		// A power of 0 drops even a compound unit entirely.
		result = Calculations.evaluateExpression("20 in<sup>2</sup>-cc<sup>3</sup>/w<sup>2</sup> ^ 0 ​");
		Assert.assertEquals(1.0, result.getValue(), 0.001);
		Assert.assertEquals("​", result.getUnit());
		Assert.assertEquals("Result of 20 in^2-cc^3/w^2 ^ 0","1.0 ​",result.toStringTesting());

		// Negative unit exponents multiply the same way, −2 × 2 = −4, and a power of 1 in the next
		// case leaves in to the −2 unchanged.
		result = Calculations.evaluateExpression("2 in<sup>-2</sup> ^ 2 ​");
		Assert.assertEquals(4.0, result.getValue(), 0.001);
		Assert.assertEquals("in<sup>-4</sup>", result.getUnit());
		Assert.assertEquals("Result of 2 in^-2 ^ 2 ","4.0 in<sup>-4</sup>",result.toStringTesting());

		result = Calculations.evaluateExpression("2 in<sup>-2</sup> ^ 1 ​");
		Assert.assertEquals(2.0, result.getValue(), 0.001);
		Assert.assertEquals("in<sup>-2</sup>", result.getUnit());
		Assert.assertEquals("Result of 2 in^-2 ^ 2 ","2.0 in<sup>-2</sup>",result.toStringTesting());

		result = Calculations.evaluateExpression("2 ​ ^ 3 ​");
		Assert.assertEquals(8.0, result.getValue(), 0.001);
		Assert.assertEquals("​", result.getUnit());
		Assert.assertEquals("Result of 2 ^ 3 ","8.0 ​",result.toStringTesting());

		// A 1/in unit keeps the 1 in front and cubes only the denominator.
		result = Calculations.evaluateExpression("2 1/in ^ 3 ​");
		Assert.assertEquals(8.0, result.getValue(), 0.001);
		Assert.assertEquals("1/in<sup>3</sup>", result.getUnit());
		Assert.assertEquals("Result of 2 1/in ^ 3 ","8.0 1/in<sup>3</sup>",result.toStringTesting());

		// A negative power does not move components across the slash; it negates their exponents
		// in place, so in squared over w squared becomes in to −2 over w to −2, and 2 to the −1 is
		// 0.5.
		result = Calculations.evaluateExpression("2 in<sup>2</sup>/w<sup>2</sup> ^ -1 ​");
		Assert.assertEquals(0.5, result.getValue(), 0.001);
		Assert.assertEquals("in<sup>-2</sup>/w<sup>-2</sup>", result.getUnit());
		Assert.assertEquals("Result of 2 in^2/w^2 ^ -1 ","0.5 in<sup>-2</sup>/w<sup>-2</sup>",result.toStringTesting());

		// A denominator with no written exponent counts as exponent 1, so it becomes w to −1.
		result = Calculations.evaluateExpression("2 in<sup>2</sup>/w ^ -1 ​");
		Assert.assertEquals(0.5, result.getValue(), 0.001);
		Assert.assertEquals("in<sup>-2</sup>/w<sup>-1</sup>", result.getUnit());
		Assert.assertEquals("Result of 2 in^2/w ^ -1 ","0.5 in<sup>-2</sup>/w<sup>-1</sup>",result.toStringTesting());

		// 2 to the −5 is 0.03125, and the exponents become 2 × −5 = −10 and 5 × −5 = −25; one
		// decimal shows the value as 0.0.
		result = Calculations.evaluateExpression("2 in<sup>2</sup>/w<sup>5</sup> ^ -5 ​");
		Assert.assertEquals(0.03125, result.getValue(), 0.001);
		Assert.assertEquals("in<sup>-10</sup>/w<sup>-25</sup>", result.getUnit());
		Assert.assertEquals("Result of 2 in^2/w^5 ^ -5 ","0.0 in<sup>-10</sup>/w<sup>-25</sup>",result.toStringTesting());

		// A plain unit to the −1 is expected with an explicit −1 exponent rather than as 1/in.
		result = Calculations.evaluateExpression("2 in ^ -1 ​");
		Assert.assertEquals(0.5, result.getValue(), 0.001);
		Assert.assertEquals("in<sup>-1</sup>", result.getUnit());
		Assert.assertEquals("Result of 2 in ^ -1 ","0.5 in<sup>-1</sup>",result.toStringTesting());
	}

	@Test
	public void CalculationsConstruction_Test() {
		// Calculations can be instantiated, although evaluateExpression is always called on the
		// class itself.
		Calculations cal = new Calculations();
		Assert.assertNotNull(cal);
	}
	
	@Test
	public void Negative_Numbers_Test() {
		Result result;

		// Negative operands carry a hyphen directly before the digits and are checked on either
		// side of each operator.
		result = Calculations.evaluateExpression("10 in + -5 in");
		Assert.assertEquals("5.0 in",result.toStringTesting());

		// 123 − (−164) = 287 in.
		result = Calculations.evaluateExpression("123 in — -164 in");
		Assert.assertEquals("287.0 in",result.toStringTesting());

		result = Calculations.evaluateExpression("123 in + -164 in");
		Assert.assertEquals("-41.0 in",result.toStringTesting());
		
		result = Calculations.evaluateExpression("3 in x -4 in");
		Assert.assertEquals("-12.0 in<sup>2</sup>",result.toStringTesting());
		
		result = Calculations.evaluateExpression("-3 in x -4 in");
		Assert.assertEquals("12.0 in<sup>2</sup>",result.toStringTesting());
		
		// in over in cancels to the invisible unit, and the sign follows plain arithmetic: 24 ÷ −2
		// = −12.
		result = Calculations.evaluateExpression("24 in ÷ -2 in");
		Assert.assertEquals("-12.0 ​",result.toStringTesting());
		
		result = Calculations.evaluateExpression("-24 in ÷ -2 in");
		Assert.assertEquals("12.0 ​",result.toStringTesting());
	}
}
