/*
 * Converts a quantity from one unit into a unit named in a target unit expression. It first asks
 * LikeUnitManager for a conversion factor and falls back to a built-in table covering length,
 * mass, volume, time, power and currency. When addAndSub is false, convert splits the target
 * expression into components. It strips each component's exponent with shaveUnit and tries the
 * components in order until one of them accepts the source unit. The result is a map from
 * converted value to unit name, and the interface itself keeps no state between calls.
 */
package utilities;

import evvenix.LikeUnitManager;

import java.util.HashMap;

/**
 * Declares only static methods, called as UnitConversion.convert and UnitConversion.shaveUnit
 * without an instance.
 */
public interface UnitConversion {

	/**
	 * Each component of unit1 that has no pairing with unit2 still stores value2 under unit2, so
	 * the returned map can hold that entry next to the converted one. For example, if no factor
	 * exists for "kg", unit1 "kg-m" with value2 3 and unit2 "ft" yields {3.0=ft, about 0.9144=m}.
	 * The suppression silences tool warnings for string switches that have no default.
	 */
	@SuppressWarnings("incomplete-switch")
	public static HashMap<Double, String> convert(double value1, String unit1, double value2, String unit2, boolean addAndSub){

		// Keyed by the number, so two results with equal values overwrite each other and only the
		// later unit survives.
		HashMap<Double, String> valAndUnit = new HashMap<Double, String>();

		// Set once a component accepts unit2 and checked at the end of each pass, so the remaining
		// components are skipped.
		boolean breakOut = false;

		// With addAndSub true, the whole of unit1 is one component and is never split.
		String[] compUnits = {unit1};
		if(!addAndSub){
			// Splits only on hyphens not followed by a digit, so negative exponents stay attached:
			// "kg-m^2-sec^-2" becomes "kg", "m^2" and "sec^-2".
			compUnits = unit1.split("-(?!\\d)");
		}

		for(String splitUnit : compUnits){

			// Drops the exponent so both lookups see a bare unit name, e.g. "sec^-2" becomes
			// "sec".
			String compUnit = shaveUnit(splitUnit);
			// Note the argument order: the factor converts from unit2 into compUnit. A null result
			// means LikeUnitManager has no factor, and the built-in table below is tried instead.
			Double conversionFactorFromUnit2ToUnit1 = LikeUnitManager.getConversionFactor(unit2, compUnit);

			if(conversionFactorFromUnit2ToUnit1 != null){

				// Multiplying by the factor gives the amount in compUnit, and this branch always
				// ends the loop.
				double convertedValue = value2 * conversionFactorFromUnit2ToUnit1;
				valAndUnit.put(convertedValue, compUnit);
				breakOut = true;

			}else{

				// These defaults mean no conversion: if no case below matches, value2 and unit2
				// are stored unchanged and the loop moves on to the next component.
				double returnVal = value2;
				String returnUnit = unit2;

				// The outer switch picks the target component and the inner one picks the source
				// unit2. Each constant gives target units per source unit, or source units per
				// target unit where the code divides.
				switch(compUnit){

				case "$":
					// Currency pairs only dollars and cents, e.g. 250 ¢ becomes 2.5 $.
					if(unit2.equals("¢")){
						returnUnit = "$";
						returnVal = value2/100;
					}

					break;

				case "¢":
					if(unit2.equals("$")){
						returnUnit = "¢";
						returnVal = value2*100;
					}

					break;

				case "cc":
					switch(unit2){

					case "pt":
						returnUnit = "cc";
						// Volume into cc divides by the cc-to-unit factor, so 1 pt becomes 1 /
						// 0.00211338, about 473.18 cc.
						returnVal = value2 / 2.11338E-3;
						break;

					case "qt":
						returnUnit = "cc";
						returnVal = value2 / 1.05669E-3;
						break;

					case "gal":
						returnUnit = "cc";
						returnVal = value2 / 2.64172E-4;
						break;

					case "l":
						returnUnit = "cc";
						returnVal = value2 * 999.9998018;
						break;
					}

					break;

				case "cm":
					switch(unit2){

					case "in":
						returnUnit = "cm";
						// For example, 3 in becomes 3 * 2.54 = 7.62 cm.
						returnVal = value2 * 2.54;
						break;

					case "ft":
						returnUnit = "cm";
						returnVal = value2 * 30.48;
						break;

					case "yd":
						returnUnit = "cm";
						returnVal = value2 * 91.44;
						break;

					case "mi":
						returnUnit = "cm";
						returnVal = value2 * 160934.4;
						break;

					case "mm":
						returnUnit = "cm";
						returnVal = value2 * 0.1;
						break;

					case "m":
						returnUnit = "cm";
						returnVal = value2 * 100;
						break;

					case "km":
						returnUnit = "cm";
						returnVal = value2 * 100000;
						break;

					}

					break;

				// Time pairs only day, hr and sec, e.g. 48 hr becomes 48 / 24 = 2 day.
				case "day":
					switch(unit2){

					case "sec":
						returnUnit = "day";
						returnVal = value2 / 86400;
						break;

					case "hr":
						returnUnit = "day";
						returnVal = value2 / 24;
						break;

					}

					break;

				// For example, 10 mi becomes 10 * 1.609344 = 16.09344 km.
				case "km":
					switch(unit2){

					case "in":
						returnUnit = "km";
						returnVal = value2 * 2.54E-5;
						break;

					case "ft":
						returnUnit = "km";
						returnVal = value2 * 3.048E-4;
						break;

					case "yd":
						returnUnit = "km";
						returnVal = value2 * 9.144E-4;
						break;

					case "mi":
						returnUnit = "km";
						returnVal = value2 * 1.609344;
						break;
						
					case "mm":
						returnUnit = "km";
						returnVal = value2 * 1E-6;
						break;

					case "cm":
						returnUnit = "km";
						returnVal = value2 * 1E-5;
						break;

					case "m":
						returnUnit = "km";
						returnVal = value2 * 1E-3;
						break;
					}

					break;

				// Power pairs only w and kw, e.g. 2500 w becomes 2.5 kw.
				case "kw":
					if(unit2.equals("w")){
						returnUnit = "kw";
						returnVal = value2 / 1000;
					}

					break;

				// Mass pairs oz, lb, ton, g and kg, e.g. 2 lb becomes 2 * 0.45359237 = 0.90718474
				// kg.
				case "kg":
					switch(unit2){

					case "oz":
						returnUnit = "kg";
						returnVal = value2 * 0.02834952;
						break;

					case "lb":
						returnUnit = "kg";
						returnVal = value2 * 0.45359237;
						break;

					case "ton":
						returnUnit = "kg";
						returnVal = value2 * 907.18474;
						break;

					case "g":
						returnUnit = "kg";
						returnVal = value2 * 0.001;
						break;
					}

					break;

				case "g":
					switch(unit2){

					case "oz":
						returnUnit = "g";
						returnVal = value2 * 28.34952;
						break;

					case "lb":
						returnUnit = "g";
						returnVal = value2 * 453.59237;
						break;

					case "ton":
						returnUnit = "g";
						returnVal = value2 * 907184.74;
						break;

					case "kg":
						returnUnit = "g";
						returnVal = value2 * 1E3;
						break;

					}

					break;

				case "gal":
					switch(unit2){

					case "pt":
						returnUnit = "gal";
						returnVal = value2 / 8;
						break;

					case "qt":
						returnUnit = "gal";
						returnVal = value2 / 4;
						break;

					case "cc":
						returnUnit = "gal";
						returnVal = value2 * 2.64172E-4;
						break;

					case "l":
						returnUnit = "gal";
						returnVal = value2 * 0.264172;
						break;

					}

					break;

				case "ft":
					switch(unit2){

					case "in":
						returnUnit = "ft";
						// Imperial-to-imperial steps use exact counts, e.g. 24 in becomes 24 / 12
						// = 2 ft.
						returnVal = value2 / 12;
						break;

					case "yd":
						returnUnit = "ft";
						returnVal = value2 * 3;
						break;

					case "mi":
						returnUnit = "ft";
						returnVal = value2 * 5280;
						break;

					case "mm":
						returnUnit = "ft";
						returnVal = value2 * 0.00328084;
						break;

					case "cm":
						returnUnit = "ft";
						returnVal = value2 * 0.0328084;
						break;

					case "m":
						returnUnit = "ft";
						returnVal = value2 * 3.28084;
						break;

					case "km":
						returnUnit = "ft";
						returnVal = value2 * 3280.84;
						break;

					}

					break;

				case "hr":
					switch(unit2){

					case "sec":
						returnUnit = "hr";
						returnVal = value2 / 3600;
						break;

					case "day":
						returnUnit = "hr";
						returnVal = value2 * 24;
						break;

					}

					break;

				case "in":
					switch(unit2){

					case "ft":
						returnUnit = "in";
						returnVal = value2 * 12;
						break;

					case "yd":
						returnUnit = "in";
						returnVal = value2 * 36;
						break;

					case "mi":
						returnUnit = "in";
						returnVal = value2 * 63360;
						break;

					case "mm":
						returnUnit = "in";
						returnVal = value2 * 0.0393701;
						break;

					case "cm":
						returnUnit = "in";
						returnVal = value2 * 0.393701;
						break;

					case "m":
						returnUnit = "in";
						returnVal = value2 * 39.3701;
						break;

					case "km":
						returnUnit = "in";
						returnVal = value2 * 39370.1;
						break;

					}

					break;

				case "lb":
					switch(unit2){

					case "oz":
						returnUnit = "lb";
						returnVal = value2 / 16;
						break;

					case "ton":
						returnUnit = "lb";
						returnVal = value2 * 2000;
						break;

					case "g":
						returnUnit = "lb";
						returnVal = value2 * 0.0022046226;
						break;

					case "kg":
						returnUnit = "lb";
						returnVal = value2 * 2.2046226;
						break;

					}

					break;

				case "l":
					switch(unit2){

					case "pt":
						returnUnit = "l";
						returnVal = value2 / 2.11338;
						break;

					case "qt":
						returnUnit = "l";
						returnVal = value2 / 1.05669;
						break;

					case "gal":
						returnUnit = "l";
						returnVal = value2 / 0.264172;
						break;

					case "cc":
						returnUnit = "l";
						// This divides by the same constant the cc case multiplies by, so l to cc
						// and back returns the starting value up to rounding.
						returnVal = value2 / 999.9998018;
						break;

					}

					break;

				case "m":
					switch(unit2){

					case "in":
						returnUnit = "m";
						returnVal = value2 * 0.0254; 
						break;

					case "ft":
						returnUnit = "m";
						returnVal = value2 * 0.3048;
						break;

					case "yd":
						returnUnit = "m";
						returnVal = value2 * 0.9144;
						break;

					case "mi":
						returnUnit = "m";
						returnVal = value2 * 1609.344;
						break;

					case "mm":
						returnUnit = "m";
						returnVal = value2 * 0.001;
						break;

					case "cm":
						returnUnit = "m";
						returnVal = value2 * 0.01;
						break;

					case "km":
						returnUnit = "m";
						returnVal = value2 * 1E3;
						break;

					}

					break;

				case "mi":
					switch(unit2){

					case "in":
						returnUnit = "mi";
						returnVal = value2 / 63360;
						break;

					case "ft":
						returnUnit = "mi";
						returnVal = value2 / 5280;
						break;

					case "yd":
						returnUnit = "mi";
						returnVal = value2 / 1760;
						break;

					case "mm":
						returnUnit = "mi";
						returnVal = value2 * 6.214E-7;
						break;

					case "cm":
						returnUnit = "mi";
						returnVal = value2 * 6.2137E-6;
						break;

					case "m":
						returnUnit = "mi";
						returnVal = value2 * .0006213712;
						break;

					case "km":
						returnUnit = "mi";
						returnVal = value2 * .6213711922;
						break;

					}

					break;

				case "mm":

					switch(unit2){

					case "in":
						returnUnit = "mm";
						returnVal = value2 * 25.4;
						break;

					case "ft":
						returnUnit = "mm";
						returnVal = value2 * 304.8;
						break;

					case "yd":
						returnUnit = "mm";
						returnVal = value2 * 914.4;
						break;

					case "mi":
						returnUnit = "mm";
						returnVal = value2 * 1609344.0;
						break;

					case "cm":
						returnUnit = "mm";
						returnVal = value2 * 10;
						break;

					case "m":
						returnUnit = "mm";
						returnVal = value2 * 1000;
						break;

					case "km":
						returnUnit = "mm";
						returnVal = value2 * 1E6;
						break;

					}

					break;

				case "oz":
					switch(unit2){

					case "lb":
						// For example, 3 lb becomes 3 * 16 = 48 oz.
						returnUnit = "oz";
						returnVal = value2 * 16;
						break;

					case "ton":
						returnUnit = "oz";
						returnVal = value2 * 32000;
						break;

					case "g":
						returnUnit = "oz";
						returnVal = value2 * 0.035274;
						break;

					case "kg":
						returnUnit = "oz";
						returnVal = value2 * 35.274;
						break;

					}

					break;

				case "pt":
					switch(unit2){

					case "qt":
						returnUnit = "pt";
						returnVal = value2 * 2;
						break;

					case "gal":
						returnUnit = "pt";
						returnVal = value2 * 8;
						break;

					case "cc":
						returnUnit = "pt";
						returnVal = value2 * 2.11338E-3;
						break;

					case "l":
						returnUnit = "pt";
						returnVal = value2 * 2.11338;
						break;

					}

					break;

				case "qt":
					switch(unit2){

					case "pt":
						returnUnit = "qt";
						returnVal = value2 / 2;
						break;

					case "gal":
						returnUnit = "qt";
						returnVal = value2 * 4;
						break;

					case "cc":
						returnUnit = "qt";
						returnVal = value2 * 1.05669E-3;
						break;

					case "l":
						returnUnit = "qt";
						returnVal = value2 * 1.05669;
						break;

					}

					break;

				case "sec":

					switch(unit2){

					case "hr":
						returnUnit = "sec";
						returnVal = value2 * 3600;
						break;

					case "day":
						returnUnit = "sec";
						// For example, 2 day becomes 2 * 86400 = 172800 sec.
						returnVal = value2 * 86400;
						break;

					}

					break;

				case "ton":
					switch(unit2){

					case "oz":
						returnUnit = "ton";
						returnVal = value2 / 32000;
						break;

					case "lb":
						returnUnit = "ton";
						returnVal = value2 / 2000;
						break;

					case "g":
						returnUnit = "ton";
						returnVal = value2 * 1.1023E-6;
						break;

					case "kg":
						returnUnit = "ton";
						returnVal = value2 * 0.0011023;
						break;

					}

					break;

				case "w":
					if(unit2.equals("kw")){
						returnUnit = "w";
						returnVal = value2 * 1000;
					}

					break;

				case "yd":
					switch(unit2){

					case "in":
						returnUnit = "yd";
						returnVal = value2 / 36;
						break;

					case "ft":
						returnUnit = "yd";
						returnVal = value2 / 3;
						break;

					case "mi":
						returnUnit = "yd";
						returnVal = value2 * 1760;
						break;

					case "mm":
						returnUnit = "yd";
						returnVal = value2 * .00109361;
						break;

					case "cm":
						returnUnit = "yd";
						returnVal = value2 * 0.0109361;
						break;

					case "m":
						returnUnit = "yd";
						returnVal = value2 * 1.09361;
						break;

					case "km":
						returnUnit = "yd";
						returnVal = value2 * 1093.61;
						break;

					}

					break;

				}
				
				// Stored even when nothing matched, in which case it is value2 under unit2, and a
				// later component can still add a second entry.
				valAndUnit.put(returnVal, returnUnit);
				// The first component that unit2 converts to stops the loop, even when the value
				// stays the same (for instance when value2 is 0).
				if(!returnUnit.equals(unit2)){
					breakOut = true;
				}

			}
			// Covers both branches: a LikeUnitManager factor or a table match stops any later
			// components from being tried.
			if(breakOut){
				break;
			}
		}

		// Every pass of the loop adds an entry, so the map is empty only when splitting leaves no
		// components, as for unit1 "-".
		return valAndUnit;
	}
	
	//for when the unit is of format x^n, return unit up to superscripted number
	public static String shaveUnit(String unit){
		String shavedUnit = unit;
		// Cuts at the first caret, so "m^2" gives "m", a unit without one comes back as is, and
		// "^2" gives an empty string.
		if(unit.contains("^")){
			int index = unit.indexOf("^");
			shavedUnit = unit.substring(0, index);
		}
		return shavedUnit;
	}
}
