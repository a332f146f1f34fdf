package testing;

import evvenix.LikeUnitManager;

import java.util.HashMap;
import java.util.Map.Entry;

import org.junit.Assert;
import org.junit.Test;

import utilities.UnitConversion;

/**
 * Every call passes a target unit as the second argument and a quantity as the third and fourth.
 * The returned map is keyed by the resulting number, with a unit label as the value. Every call
 * passes 1.0 as the first argument, so these tests never show what that value does.
 */
public class UnitConversionTest {
	
	/**
	 * This is the only test that passes true as the last argument. It still expects 24 in for 2
	 * ft, the same as the false call in testConvertToInches, so for one plain unit the flag leaves
	 * the result unchanged.
	 */
	@Test
	public void testAddAndSub() {
		// test addition
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"in",2.0,"ft",true);
		// The map may hold any number of entries, and each one must carry the same value and unit.
		// If the map comes back empty, the loop body never runs and no assertion is made.
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(24.000, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
	}

	@Test
	public void testShaveUnit(){
		// test shaving a unit term off
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"in^2",2.0,"ft",false);
		// The expected 24 shows that the exponent on the target is dropped rather than applied. 2
		// ft becomes 24 in, not 2 × 144 = 288 square inches, and the returned label is plain "in".
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(24.000, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		
		// test shaving a unit type off
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"in^2-lb",2.0,"ft",false);
		// The "-lb" part of the target is dropped as well. The result is the same 24 in as for a
		// plain "in" target.
		for(Entry<Double, String> entry : result2.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(24.000, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
	}
	
	@Test
	public void testConvertToInches(){
		// 2 ft × 12 = 24 in.
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"in",2.0,"ft",false);
		// The 0.001 delta is absolute, not relative. A result like 0.0787 gets the same ±0.001 as
		// 126720, so small results need inputs large enough to stay clearly above zero.
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(24.000, entry.getKey(), 0.001);
			// The label is the target unit, which tells a real conversion apart from the fallback
			// that returns the quantity's own unit.
			Assert.assertEquals("in", entry.getValue());
		}
		
		// 2 yd × 36 = 72 in.
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"in",2.0,"yd",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(72.000, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		
		// 2 mi × 63360 = 126720 in.
		HashMap<Double,String> result3  = UnitConversion.convert(1.0,"in",2.0,"mi",false);
		for(Entry<Double, String> entry : result3.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(126720.000, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		
		// 2 mm ÷ 25.4 ≈ 0.07874 in, so the expected .0787 is within the delta.
		HashMap<Double,String> result4  = UnitConversion.convert(1.0,"in",2.0,"mm",false);
		for(Entry<Double, String> entry : result4.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(.0787, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		
		// 2 cm ÷ 2.54 ≈ 0.7874 in.
		HashMap<Double,String> result5  = UnitConversion.convert(1.0,"in",2.0,"cm",false);
		for(Entry<Double, String> entry : result5.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(.787, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		
		// 2 m ÷ 0.0254 ≈ 78.740 in.
		HashMap<Double,String> result6  = UnitConversion.convert(1.0,"in",2.0,"m",false);
		for(Entry<Double, String> entry : result6.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(78.7400, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		
		// The expected 78740.2 is pinned to the converter's own kilometre factor. With the exact
		// key lookup below and the absolute 0.001 delta in the loop, any change to that factor
		// fails this case.
		HashMap<Double,String> result7  = UnitConversion.convert(1.0,"in",2.0,"km",false);
		// Unlike the other cases, this one also requires the map to hold exactly one entry.
		// Elsewhere the loops accept any number of entries, as long as each matches.
		Assert.assertEquals(1,result7.size());
		// containsKey boxes 78740.2000 to a Double, and HashMap matches Double keys only when they
		// are bit-for-bit equal. The computed key must therefore equal this literal exactly; the
		// 0.001 delta used in the loop below does not apply here or to the get on the next line.
		Assert.assertTrue(result7.containsKey(78740.2000));
		Assert.assertEquals("in",result7.get(78740.2000));
		for(Entry<Double, String> entry : result7.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(78740.2000, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		
	}
	
	/**
	 * 24 of a unit read in feet gives the same figures as 2 of it read in inches, because dividing
	 * by 12 cancels the factor 12. So these expectations mirror testConvertToInches, e.g. 24 mi ×
	 * 5280 = 126720 ft.
	 */
	@Test
	public void testConvertToFeet(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"ft",24.0,"in",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(2.000, entry.getKey(), 0.001);
			Assert.assertEquals("ft", entry.getValue());
		}
		
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"ft",24.0,"yd",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(72.000, entry.getKey(), 0.001);
			Assert.assertEquals("ft", entry.getValue());
		}
		
		HashMap<Double,String> result3  = UnitConversion.convert(1.0,"ft",24.0,"mi",false);
		for(Entry<Double, String> entry : result3.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(126720.000, entry.getKey(), 0.001);
			Assert.assertEquals("ft", entry.getValue());
		}
		
		HashMap<Double,String> result4  = UnitConversion.convert(1.0,"ft",24.0,"mm",false);
		for(Entry<Double, String> entry : result4.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(.0787, entry.getKey(), 0.001);
			Assert.assertEquals("ft", entry.getValue());
		}
		
		HashMap<Double,String> result5  = UnitConversion.convert(1.0,"ft",24.0,"cm",false);
		for(Entry<Double, String> entry : result5.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(.787, entry.getKey(), 0.001);
			Assert.assertEquals("ft", entry.getValue());
		}
		
		HashMap<Double,String> result6  = UnitConversion.convert(1.0,"ft",24.0,"m",false);
		for(Entry<Double, String> entry : result6.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(78.7400, entry.getKey(), 0.001);
			Assert.assertEquals("ft", entry.getValue());
		}
		
		// 78740.16 ft here and 78740.2 in above are each tied to the factor the converter uses for
		// that pair. Both move if the kilometre factor changes.
		HashMap<Double,String> result7  = UnitConversion.convert(1.0,"ft",24.0,"km",false);
		for(Entry<Double, String> entry : result7.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(78740.1600, entry.getKey(), 0.001);
			Assert.assertEquals("ft", entry.getValue());
		}
		
	}
	
	/**
	 * 36 of a unit read in yards equals 1 of it in inches: 36 in = 1 yd, 36 ft = 12 yd, 36 mi =
	 * 63360 yd.
	 */
	@Test
	public void testConvertToYard(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"yd",36.0,"in",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(1.000, entry.getKey(), 0.001);
			Assert.assertEquals("yd", entry.getValue());
		}
		
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"yd",36.0,"ft",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(12.000, entry.getKey(), 0.001);
			Assert.assertEquals("yd", entry.getValue());
		}
		
		HashMap<Double,String> result3  = UnitConversion.convert(1.0,"yd",36.0,"mi",false);
		for(Entry<Double, String> entry : result3.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(63360.000, entry.getKey(), 0.001);
			Assert.assertEquals("yd", entry.getValue());
		}
		
		HashMap<Double,String> result4  = UnitConversion.convert(1.0,"yd",36.0,"mm",false);
		for(Entry<Double, String> entry : result4.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(.0390, entry.getKey(), 0.001);
			Assert.assertEquals("yd", entry.getValue());
		}
		
		HashMap<Double,String> result5  = UnitConversion.convert(1.0,"yd",36.0,"cm",false);
		for(Entry<Double, String> entry : result5.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(.394, entry.getKey(), 0.001);
			Assert.assertEquals("yd", entry.getValue());
		}
		
		HashMap<Double,String> result6  = UnitConversion.convert(1.0,"yd",36.0,"m",false);
		for(Entry<Double, String> entry : result6.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(39.369, entry.getKey(), 0.001);
			Assert.assertEquals("yd", entry.getValue());
		}
		
		// The expected 39369.960 is pinned to the converter's own kilometre-to-yard factor. The
		// 0.001 delta leaves no room for any other rounding of it.
		HashMap<Double,String> result7  = UnitConversion.convert(1.0,"yd",36.0,"km",false);
		for(Entry<Double, String> entry : result7.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(39369.960, entry.getKey(), 0.001);
			Assert.assertEquals("yd", entry.getValue());
		}
		
	}

	/**
	 * 1000 in ÷ 63360 ≈ 0.01578 mi, 1000 ft ÷ 5280 ≈ 0.1894 mi, 1000 yd ÷ 1760 ≈ 0.5682 mi. Each
	 * expected value is cut short but still within 0.001.
	 */
	@Test
	public void testConvertToMiles(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"mi",1000.0,"in",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(0.015, entry.getKey(), 0.001);
			Assert.assertEquals("mi", entry.getValue());
		}
		
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"mi",1000.0,"ft",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(0.189, entry.getKey(), 0.001);
			Assert.assertEquals("mi", entry.getValue());
		}
		
		HashMap<Double,String> result3  = UnitConversion.convert(1.0,"mi",1000.0,"yd",false);
		for(Entry<Double, String> entry : result3.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(0.568, entry.getKey(), 0.001);
			Assert.assertEquals("mi", entry.getValue());
		}
		
		// 100000 mm is used rather than 1000. 1000 mm is only about 0.00062 mi, below the 0.001
		// delta, so a result of zero would also pass. 100000 mm = 100 m ≈ 0.0621 mi.
		HashMap<Double,String> result4  = UnitConversion.convert(1.0,"mi",100000.0,"mm",false);
		for(Entry<Double, String> entry : result4.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(.062, entry.getKey(), 0.001);
			Assert.assertEquals("mi", entry.getValue());
		}
		
		// 1000 cm = 10 m ≈ 0.00621 mi, only about six deltas away from zero.
		HashMap<Double,String> result5  = UnitConversion.convert(1.0,"mi",1000.0,"cm",false);
		for(Entry<Double, String> entry : result5.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(.006, entry.getKey(), 0.001);
			Assert.assertEquals("mi", entry.getValue());
		}
		
		HashMap<Double,String> result6  = UnitConversion.convert(1.0,"mi",1000.0,"m",false);
		for(Entry<Double, String> entry : result6.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(.621, entry.getKey(), 0.001);
			Assert.assertEquals("mi", entry.getValue());
		}
		
		// 1000 km ≈ 621.371 mi, the largest result in this group.
		HashMap<Double,String> result7  = UnitConversion.convert(1.0,"mi",1000.0,"km",false);
		for(Entry<Double, String> entry : result7.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(621.371, entry.getKey(), 0.001);
			Assert.assertEquals("mi", entry.getValue());
		}
		
	}
	
	/**
	 * The inputs are chosen so most results are whole millimetres: 1000 in × 25.4 = 25400 mm, and
	 * 1 mi = 1609344 mm.
	 */
	@Test
	public void testConvertToMillimeters(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"mm",1000.0,"in",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(25400.0, entry.getKey(), 0.001);
			Assert.assertEquals("mm", entry.getValue());
		}
		
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"mm",100.0,"ft",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(30480.0, entry.getKey(), 0.001);
			Assert.assertEquals("mm", entry.getValue());
		}
		
		HashMap<Double,String> result3  = UnitConversion.convert(1.0,"mm",100.0,"yd",false);
		for(Entry<Double, String> entry : result3.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(91440.0, entry.getKey(), 0.001);
			Assert.assertEquals("mm", entry.getValue());
		}
		
		HashMap<Double,String> result4  = UnitConversion.convert(1.0,"mm",1.0,"mi",false);
		for(Entry<Double, String> entry : result4.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(1609344.0, entry.getKey(), 0.001);
			Assert.assertEquals("mm", entry.getValue());
		}
		
		HashMap<Double,String> result5  = UnitConversion.convert(1.0,"mm",100.0,"cm",false);
		for(Entry<Double, String> entry : result5.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(1000.0, entry.getKey(), 0.001);
			Assert.assertEquals("mm", entry.getValue());
		}
		
		HashMap<Double,String> result6  = UnitConversion.convert(1.0,"mm",100.0,"m",false);
		for(Entry<Double, String> entry : result6.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(100000.0, entry.getKey(), 0.001);
			Assert.assertEquals("mm", entry.getValue());
		}
		
		HashMap<Double,String> result7  = UnitConversion.convert(1.0,"mm",1.0,"km",false);
		for(Entry<Double, String> entry : result7.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(1000000.0, entry.getKey(), 0.001);
			Assert.assertEquals("mm", entry.getValue());
		}
		
	}
	
	/**
	 * 1 mi = 160934.4 cm, and 100 mm = 10 cm.
	 */
	@Test
	public void testConvertToCentimeters(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"cm",1000.0,"in",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(2540.0, entry.getKey(), 0.001);
			Assert.assertEquals("cm", entry.getValue());
		}
		
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"cm",100.0,"ft",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(3048.0, entry.getKey(), 0.001);
			Assert.assertEquals("cm", entry.getValue());
		}
		
		HashMap<Double,String> result3  = UnitConversion.convert(1.0,"cm",100.0,"yd",false);
		for(Entry<Double, String> entry : result3.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(9144.0, entry.getKey(), 0.001);
			Assert.assertEquals("cm", entry.getValue());
		}
		
		HashMap<Double,String> result4  = UnitConversion.convert(1.0,"cm",1.0,"mi",false);
		for(Entry<Double, String> entry : result4.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(160934.4, entry.getKey(), 0.001);
			Assert.assertEquals("cm", entry.getValue());
		}
		
		HashMap<Double,String> result5  = UnitConversion.convert(1.0,"cm",100.0,"mm",false);
		for(Entry<Double, String> entry : result5.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(10.0, entry.getKey(), 0.001);
			Assert.assertEquals("cm", entry.getValue());
		}
		
		HashMap<Double,String> result6  = UnitConversion.convert(1.0,"cm",100.0,"m",false);
		for(Entry<Double, String> entry : result6.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(10000.0, entry.getKey(), 0.001);
			Assert.assertEquals("cm", entry.getValue());
		}
		
		HashMap<Double,String> result7  = UnitConversion.convert(1.0,"cm",1.0,"km",false);
		for(Entry<Double, String> entry : result7.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(100000.0, entry.getKey(), 0.001);
			Assert.assertEquals("cm", entry.getValue());
		}
		
	}
	
	/**
	 * 1000 in × 0.0254 = 25.4 m, and 100 mm = 0.1 m.
	 */
	@Test
	public void testConvertToMeters(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"m",1000.0,"in",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(25.4, entry.getKey(), 0.001);
			Assert.assertEquals("m", entry.getValue());
		}
		
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"m",100.0,"ft",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(30.48, entry.getKey(), 0.001);
			Assert.assertEquals("m", entry.getValue());
		}
		
		HashMap<Double,String> result3  = UnitConversion.convert(1.0,"m",100.0,"yd",false);
		for(Entry<Double, String> entry : result3.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(91.44, entry.getKey(), 0.001);
			Assert.assertEquals("m", entry.getValue());
		}
		
		HashMap<Double,String> result4  = UnitConversion.convert(1.0,"m",1.0,"mi",false);
		for(Entry<Double, String> entry : result4.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(1609.344, entry.getKey(), 0.001);
			Assert.assertEquals("m", entry.getValue());
		}
		
		HashMap<Double,String> result5  = UnitConversion.convert(1.0,"m",100.0,"mm",false);
		for(Entry<Double, String> entry : result5.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(.1, entry.getKey(), 0.001);
			Assert.assertEquals("m", entry.getValue());
		}
		
		HashMap<Double,String> result6  = UnitConversion.convert(1.0,"m",100.0,"cm",false);
		for(Entry<Double, String> entry : result6.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(1.0, entry.getKey(), 0.001);
			Assert.assertEquals("m", entry.getValue());
		}
		
		HashMap<Double,String> result7  = UnitConversion.convert(1.0,"m",1.0,"km",false);
		for(Entry<Double, String> entry : result7.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(1000.0, entry.getKey(), 0.001);
			Assert.assertEquals("m", entry.getValue());
		}
		
	}
	
	/**
	 * 1000 in = 0.0254 km (expected .025) and 1000 ft = 0.3048 km (expected .304). Both shortened
	 * values stay within 0.001.
	 */
	@Test
	public void testConvertToKilometers(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"km",1000.0,"in",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(.025, entry.getKey(), 0.001);
			Assert.assertEquals("km", entry.getValue());
		}
		
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"km",1000.0,"ft",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(.304, entry.getKey(), 0.001);
			Assert.assertEquals("km", entry.getValue());
		}
		
		HashMap<Double,String> result3  = UnitConversion.convert(1.0,"km",1000.0,"yd",false);
		for(Entry<Double, String> entry : result3.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(.914, entry.getKey(), 0.001);
			Assert.assertEquals("km", entry.getValue());
		}
		
		HashMap<Double,String> result4  = UnitConversion.convert(1.0,"km",1.0,"mi",false);
		for(Entry<Double, String> entry : result4.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(1.609, entry.getKey(), 0.001);
			Assert.assertEquals("km", entry.getValue());
		}
		
		// 10000 mm = 10 m = 0.01 km, and 10000 cm = 100 m = 0.1 km. The larger inputs keep the
		// results above the delta.
		HashMap<Double,String> result5  = UnitConversion.convert(1.0,"km",10000.0,"mm",false);
		for(Entry<Double, String> entry : result5.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(0.01, entry.getKey(), 0.001);
			Assert.assertEquals("km", entry.getValue());
		}
		
		HashMap<Double,String> result6  = UnitConversion.convert(1.0,"km",10000.0,"cm",false);
		for(Entry<Double, String> entry : result6.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(0.1, entry.getKey(), 0.001);
			Assert.assertEquals("km", entry.getValue());
		}
		
		HashMap<Double,String> result7  = UnitConversion.convert(1.0,"km",1000.0,"m",false);
		for(Entry<Double, String> entry : result7.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(1.0, entry.getKey(), 0.001);
			Assert.assertEquals("km", entry.getValue());
		}
		
	}
	
	
	/**
	 * 10 ton giving 320000 oz means a ton is 2000 lb here: 10 × 2000 × 16 = 320000.
	 */
	@Test
	public void testConvertToOunces(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"oz",10.0,"lb",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(160.000, entry.getKey(), 0.001);
			Assert.assertEquals("oz", entry.getValue());
		}
		
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"oz",10.0,"ton",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(320000.000, entry.getKey(), 0.001);
			Assert.assertEquals("oz", entry.getValue());
		}
		
		HashMap<Double,String> result3  = UnitConversion.convert(1.0,"oz",100.0,"g",false);
		for(Entry<Double, String> entry : result3.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(3.5274, entry.getKey(), 0.001);
			Assert.assertEquals("oz", entry.getValue());
		}
		
		HashMap<Double,String> result4  = UnitConversion.convert(1.0,"oz",10.0,"kg",false);
		for(Entry<Double, String> entry : result4.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(352.7396, entry.getKey(), 0.001);
			Assert.assertEquals("oz", entry.getValue());
		}
	}
	
	/**
	 * 2 ton = 4000 lb, using the same 2000 lb ton. 1000 g ≈ 2.2046 lb.
	 */
	@Test
	public void testConvertToPounds(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"lb",16.0,"oz",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(1.000, entry.getKey(), 0.001);
			Assert.assertEquals("lb", entry.getValue());
		}
		
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"lb",2.0,"ton",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(4000.000, entry.getKey(), 0.001);
			Assert.assertEquals("lb", entry.getValue());
		}
		
		HashMap<Double,String> result3  = UnitConversion.convert(1.0,"lb",1000.0,"g",false);
		for(Entry<Double, String> entry : result3.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(2.2046, entry.getKey(), 0.001);
			Assert.assertEquals("lb", entry.getValue());
		}
		
		HashMap<Double,String> result4  = UnitConversion.convert(1.0,"lb",10.0,"kg",false);
		for(Entry<Double, String> entry : result4.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(22.0462, entry.getKey(), 0.001);
			Assert.assertEquals("lb", entry.getValue());
		}
	}
	
	/**
	 * 1000 lb ÷ 2000 = 0.5 ton. 9999 g ≈ 22.044 lb ≈ 0.011022 ton.
	 */
	@Test
	public void testConvertToTons(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"ton",1000.0,"oz",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(.03215, entry.getKey(), 0.001);
			Assert.assertEquals("ton", entry.getValue());
		}
		
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"ton",1000.0,"lb",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(.5, entry.getKey(), 0.001);
			Assert.assertEquals("ton", entry.getValue());
		}
		
		HashMap<Double,String> result3  = UnitConversion.convert(1.0,"ton",9999.0,"g",false);
		for(Entry<Double, String> entry : result3.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(.011022, entry.getKey(), 0.001);
			Assert.assertEquals("ton", entry.getValue());
		}
		
		HashMap<Double,String> result4  = UnitConversion.convert(1.0,"ton",9999.0,"kg",false);
		for(Entry<Double, String> entry : result4.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(11.02201, entry.getKey(), 0.001);
			Assert.assertEquals("ton", entry.getValue());
		}
	}
	
	/**
	 * 3 oz × 28.3495 ≈ 85.0486 g. 2 ton = 4000 lb × 453.59237 = 1814369.48 g, and at that size the
	 * 0.001 delta is under one part in a billion.
	 */
	@Test
	public void testConvertToGrams(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"g",3.0,"oz",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(85.0486, entry.getKey(), 0.001);
			Assert.assertEquals("g", entry.getValue());
		}
		
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"g",2.0,"lb",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(907.1847, entry.getKey(), 0.001);
			Assert.assertEquals("g", entry.getValue());
		}
		
		HashMap<Double,String> result3  = UnitConversion.convert(1.0,"g",2.0,"ton",false);
		for(Entry<Double, String> entry : result3.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(1814369.480, entry.getKey(), 0.001);
			Assert.assertEquals("g", entry.getValue());
		}
		
		HashMap<Double,String> result4  = UnitConversion.convert(1.0,"g",2.0,"kg",false);
		for(Entry<Double, String> entry : result4.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(2000.0, entry.getKey(), 0.001);
			Assert.assertEquals("g", entry.getValue());
		}
	}
	
	/**
	 * 2 ton = 4000 lb ≈ 1814.37 kg, and 1000 g = 1 kg.
	 */
	@Test
	public void testConvertToKilograms(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"kg",3.0,"oz",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(.08505, entry.getKey(), 0.001);
			Assert.assertEquals("kg", entry.getValue());
		}
		
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"kg",20.0,"lb",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(9.0718, entry.getKey(), 0.001);
			Assert.assertEquals("kg", entry.getValue());
		}
		
		HashMap<Double,String> result3  = UnitConversion.convert(1.0,"kg",2.0,"ton",false);
		for(Entry<Double, String> entry : result3.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(1814.37, entry.getKey(), 0.001);
			Assert.assertEquals("kg", entry.getValue());
		}
		
		HashMap<Double,String> result4  = UnitConversion.convert(1.0,"kg",1000.0,"g",false);
		for(Entry<Double, String> entry : result4.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(1.0, entry.getKey(), 0.001);
			Assert.assertEquals("kg", entry.getValue());
		}
	}
	
	/**
	 * 3 qt = 6 pt and 20 gal = 160 pt, at 2 pt per quart and 8 per gallon. 10 l ≈ 21.134 pt.
	 */
	@Test
	public void testConvertToPint(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"pt",3.0,"qt",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(6.0, entry.getKey(), 0.001);
			Assert.assertEquals("pt", entry.getValue());
		}
		
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"pt",20.0,"gal",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(160.0, entry.getKey(), 0.001);
			Assert.assertEquals("pt", entry.getValue());
		}
		
		// 20 cc ≈ 0.0423 pt, the smallest expected value in this group.
		HashMap<Double,String> result3  = UnitConversion.convert(1.0,"pt",20.0,"cc",false);
		for(Entry<Double, String> entry : result3.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(.042, entry.getKey(), 0.001);
			Assert.assertEquals("pt", entry.getValue());
		}
		
		HashMap<Double,String> result4  = UnitConversion.convert(1.0,"pt",10.0,"l",false);
		for(Entry<Double, String> entry : result4.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(21.133, entry.getKey(), 0.001);
			Assert.assertEquals("pt", entry.getValue());
		}
	}
	
	/**
	 * 20 pt ÷ 2 = 10 qt, and 20 gal × 4 = 80 qt.
	 */
	@Test
	public void testConvertToQuart(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"qt",20.0,"pt",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(10.0, entry.getKey(), 0.001);
			Assert.assertEquals("qt", entry.getValue());
		}
		
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"qt",20.0,"gal",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(80.0, entry.getKey(), 0.001);
			Assert.assertEquals("qt", entry.getValue());
		}
		
		HashMap<Double,String> result3  = UnitConversion.convert(1.0,"qt",20.0,"cc",false);
		for(Entry<Double, String> entry : result3.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(.021, entry.getKey(), 0.001);
			Assert.assertEquals("qt", entry.getValue());
		}
		
		HashMap<Double,String> result4  = UnitConversion.convert(1.0,"qt",10.0,"l",false);
		for(Entry<Double, String> entry : result4.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(10.566, entry.getKey(), 0.001);
			Assert.assertEquals("qt", entry.getValue());
		}
	}
	
	
	/**
	 * 20 pt ÷ 8 = 2.5 gal, and 200 l ≈ 52.834 gal.
	 */
	@Test
	public void testConvertToGallon(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"gal",20.0,"pt",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(2.5, entry.getKey(), 0.001);
			Assert.assertEquals("gal", entry.getValue());
		}
		
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"gal",20.0,"qt",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(5.0, entry.getKey(), 0.001);
			Assert.assertEquals("gal", entry.getValue());
		}
		
		HashMap<Double,String> result3  = UnitConversion.convert(1.0,"gal",200.0,"cc",false);
		for(Entry<Double, String> entry : result3.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(.052, entry.getKey(), 0.001);
			Assert.assertEquals("gal", entry.getValue());
		}
		
		HashMap<Double,String> result4  = UnitConversion.convert(1.0,"gal",200.0,"l",false);
		for(Entry<Double, String> entry : result4.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(52.834, entry.getKey(), 0.001);
			Assert.assertEquals("gal", entry.getValue());
		}
	}
	
	/**
	 * 2 pt ≈ 946.353 cc. 2 l = 2000 cc, so a cc counts as one thousandth of a litre.
	 */
	@Test
	public void testConvertToCubicCentimeter(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"cc",2.0,"pt",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(946.352, entry.getKey(), 0.001);
			Assert.assertEquals("cc", entry.getValue());
		}
		
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"cc",2.0,"qt",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(1892.702, entry.getKey(), 0.001);
			Assert.assertEquals("cc", entry.getValue());
		}
		
		HashMap<Double,String> result3  = UnitConversion.convert(1.0,"cc",2.0,"gal",false);
		for(Entry<Double, String> entry : result3.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(7570.825, entry.getKey(), 0.001);
			Assert.assertEquals("cc", entry.getValue());
		}
		
		HashMap<Double,String> result4  = UnitConversion.convert(1.0,"cc",2.0,"l",false);
		for(Entry<Double, String> entry : result4.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(2000.0, entry.getKey(), 0.001);
			Assert.assertEquals("cc", entry.getValue());
		}
	}
	
	/**
	 * 20 gal ≈ 75.708 l, and 200 cc = 0.2 l.
	 */
	@Test
	public void testConvertToLiters(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"l",20.0,"pt",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(9.463, entry.getKey(), 0.001);
			Assert.assertEquals("l", entry.getValue());
		}
		
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"l",20.0,"qt",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(18.927, entry.getKey(), 0.001);
			Assert.assertEquals("l", entry.getValue());
		}
		
		HashMap<Double,String> result3  = UnitConversion.convert(1.0,"l",20.0,"gal",false);
		for(Entry<Double, String> entry : result3.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(75.708, entry.getKey(), 0.001);
			Assert.assertEquals("l", entry.getValue());
		}
		
		HashMap<Double,String> result4  = UnitConversion.convert(1.0,"l",200.0,"cc",false);
		for(Entry<Double, String> entry : result4.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(.2, entry.getKey(), 0.001);
			Assert.assertEquals("l", entry.getValue());
		}
	}
	
	/**
	 * 3 hr × 3600 = 10800 sec, and 1 day = 86400 sec.
	 */
	@Test
	public void testConvertToSecond(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"sec",3.0,"hr",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(10800.0, entry.getKey(), 0.001);
			Assert.assertEquals("sec", entry.getValue());
		}
		
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"sec",1.0,"day",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(86400.0, entry.getKey(), 0.001);
			Assert.assertEquals("sec", entry.getValue());
		}
	}
	
	/**
	 * 10000 sec ÷ 3600 ≈ 2.7778 hr. The expected 2.777 is cut short but stays within 0.001.
	 */
	@Test
	public void testConvertToHour(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"hr",10000.0,"sec",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(2.777, entry.getKey(), 0.001);
			Assert.assertEquals("hr", entry.getValue());
		}
		
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"hr",1.0,"day",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(24.000, entry.getKey(), 0.001);
			Assert.assertEquals("hr", entry.getValue());
		}
	}
	
	/**
	 * 10000 sec ÷ 86400 ≈ 0.1157 day, and 10000 hr ÷ 24 ≈ 416.667 day.
	 */
	@Test
	public void testConvertToDay(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"day",10000.0,"sec",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(.115, entry.getKey(), 0.001);
			Assert.assertEquals("day", entry.getValue());
		}
		
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"day",10000.0,"hr",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			// We do not know the exact number of doubles 
			Assert.assertEquals(416.666, entry.getKey(), 0.001);
			Assert.assertEquals("day", entry.getValue());
		}
	}

	/**
	 * "¢" is not ASCII. javac must read this file in the encoding it was saved in, or the string
	 * passed and compared here changes. 52 $ × 100 = 5200 ¢.
	 */
	@Test
	public void testConvertToCents(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"¢",52.0,"$",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(5200.0, entry.getKey(), 0.001);
			Assert.assertEquals("¢", entry.getValue());
		}
	}

	/**
	 * 2418 ¢ ÷ 100 = 24.18 $.
	 */
	@Test
	public void testConvertToDollars(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"$",2418.0,"¢",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(24.180, entry.getKey(), 0.001);
			Assert.assertEquals("$", entry.getValue());
		}
	}
	

	/**
	 * 32 kw × 1000 = 32000 w.
	 */
	@Test
	public void testConvertToWatts(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"w",32.0,"kw",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(32000.0, entry.getKey(), 0.001);
			Assert.assertEquals("w", entry.getValue());
		}
	}
	

	/**
	 * 2352 w ÷ 1000 = 2.352 kw.
	 */
	@Test
	public void testConvertToKiloWatts(){
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"kw",2352.0,"w",false);
		for(Entry<Double, String> entry : result1.entrySet()){
			// We do not know the exact number of doubles
			Assert.assertEquals(2.352, entry.getKey(), 0.001);
			Assert.assertEquals("kw", entry.getValue());
		}
	}

	/**
	 * When the two units share no category, convert leaves the quantity alone. The expected entry
	 * is the original 2352.0 under the quantity's own unit, not under the target. Each length,
	 * weight, volume, time, money and power unit is tried once against an unrelated unit.
	 */
	@Test
	public void testConvertToNotConvertable(){
		//length
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"in",2352.0,"lb",false);
		// The target "in" plays no part in the result; both the value and the label come from the
		// 2352.0 lb quantity.
		for(Entry<Double, String> entry : result1.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("lb", entry.getValue());
		}
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"ft",2352.0,"lb",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("lb", entry.getValue());
		}
		HashMap<Double,String> result3  = UnitConversion.convert(1.0,"yd",2352.0,"lb",false);
		for(Entry<Double, String> entry : result3.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("lb", entry.getValue());
		}
		HashMap<Double,String> result4  = UnitConversion.convert(1.0,"mi",2352.0,"lb",false);
		for(Entry<Double, String> entry : result4.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("lb", entry.getValue());
		}
		HashMap<Double,String> result5  = UnitConversion.convert(1.0,"mm",2352.0,"lb",false);
		for(Entry<Double, String> entry : result5.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("lb", entry.getValue());
		}
		HashMap<Double,String> result6  = UnitConversion.convert(1.0,"cm",2352.0,"lb",false);
		for(Entry<Double, String> entry : result6.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("lb", entry.getValue());
		}
		HashMap<Double,String> result7  = UnitConversion.convert(1.0,"m",2352.0,"lb",false);
		for(Entry<Double, String> entry : result7.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("lb", entry.getValue());
		}
		HashMap<Double,String> result8  = UnitConversion.convert(1.0,"km",2352.0,"lb",false);
		for(Entry<Double, String> entry : result8.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("lb", entry.getValue());
		}
		
		//weight
		HashMap<Double,String> result9  = UnitConversion.convert(1.0,"oz",2352.0,"in",false);
		// From here on the targets are weight, volume, time, money and power units, checked
		// against a length quantity. The fallback is therefore covered in both directions.
		for(Entry<Double, String> entry : result9.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		HashMap<Double,String> result10  = UnitConversion.convert(1.0,"lb",2352.0,"in",false);
		for(Entry<Double, String> entry : result10.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		HashMap<Double,String> result11  = UnitConversion.convert(1.0,"ton",2352.0,"in",false);
		for(Entry<Double, String> entry : result11.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		HashMap<Double,String> result12  = UnitConversion.convert(1.0,"g",2352.0,"in",false);
		for(Entry<Double, String> entry : result12.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		HashMap<Double,String> result13  = UnitConversion.convert(1.0,"kg",2352.0,"in",false);
		for(Entry<Double, String> entry : result13.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
	
		//volume
		HashMap<Double,String> result14  = UnitConversion.convert(1.0,"qt",2352.0,"in",false);
		for(Entry<Double, String> entry : result14.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		HashMap<Double,String> result15  = UnitConversion.convert(1.0,"pt",2352.0,"in",false);
		for(Entry<Double, String> entry : result15.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		HashMap<Double,String> result16  = UnitConversion.convert(1.0,"gal",2352.0,"in",false);
		for(Entry<Double, String> entry : result16.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		HashMap<Double,String> result17  = UnitConversion.convert(1.0,"cc",2352.0,"in",false);
		for(Entry<Double, String> entry : result17.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		HashMap<Double,String> result18  = UnitConversion.convert(1.0,"l",2352.0,"in",false);
		for(Entry<Double, String> entry : result18.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		
		//time
		HashMap<Double,String> result19  = UnitConversion.convert(1.0,"sec",2352.0,"in",false);
		for(Entry<Double, String> entry : result19.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		HashMap<Double,String> result20  = UnitConversion.convert(1.0,"hr",2352.0,"in",false);
		for(Entry<Double, String> entry : result20.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		HashMap<Double,String> result21  = UnitConversion.convert(1.0,"day",2352.0,"in",false);
		for(Entry<Double, String> entry : result21.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		
		//$
		HashMap<Double,String> result22  = UnitConversion.convert(1.0,"¢",2352.0,"in",false);
		for(Entry<Double, String> entry : result22.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		HashMap<Double,String> result23  = UnitConversion.convert(1.0,"$",2352.0,"in",false);
		for(Entry<Double, String> entry : result23.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		
		//w
		HashMap<Double,String> result24  = UnitConversion.convert(1.0,"w",2352.0,"in",false);
		for(Entry<Double, String> entry : result24.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		HashMap<Double,String> result25 = UnitConversion.convert(1.0,"kw",2352.0,"in",false);
		for(Entry<Double, String> entry : result25.entrySet()){
			Assert.assertEquals(2352.0, entry.getKey(), 0.001);
			Assert.assertEquals("in", entry.getValue());
		}
		
	}

	@Test
	public void testConvertToNotPredefined(){
		// l is never passed to convert. Any effect the load has on the results below must reach
		// convert through state it reads on its own.
		LikeUnitManager l = new LikeUnitManager();
		l.loadLikeUnits();
		HashMap<Double,String> result1  = UnitConversion.convert(1.0,"in",20.0,"frog",false);
		// "frog" does not convert to "in", so the quantity comes back unchanged as 20 frog. This
		// is the same fallback the built-in unrelated units get in testConvertToNotConvertable.
		for(Entry<Double, String> entry : result1.entrySet()){
			Assert.assertEquals(20.0, entry.getKey(), 0.001);
			Assert.assertEquals("frog", entry.getValue());
		}
		
		// 20 horse is expected to come back as 60 cow, so the loaded definitions must make one
		// horse equal three cows. Neither name appears among the built-in units tested above.
		HashMap<Double,String> result2  = UnitConversion.convert(1.0,"cow",20.0,"horse",false);
		for(Entry<Double, String> entry : result2.entrySet()){
			Assert.assertEquals(60.0, entry.getKey(), 0.001);
			Assert.assertEquals("cow", entry.getValue());
		}
	}

}
