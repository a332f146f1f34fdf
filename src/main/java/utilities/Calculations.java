package utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class that will handle all 5 of the operations
 */
public class Calculations {

	
	/**
	 * Adds two values with their respective units
	 * @param value1 the first value inputed into the calculator
	 * @param unit1 the first units inputed into the calculator
	 * @param value2 the second value inputed into the calculator
	 * @param unit2 the second units inputed into the calculator
	 * @return a result class with the value and unit after addition
	 */
	public static Result add(double value1, String unit1, double value2, String unit2) {
		String newUnit2 = "";
		double newValue2 = 0;
		
		HashMap<Double, String> x = UnitConversion.convert(value1, unit1, value2, unit2, true);
		// The loop keeps whichever entry it visits last as the converted second value and unit.
		for (Entry<Double, String> entry : x.entrySet()) {
			newValue2 = entry.getKey();
			newUnit2 = entry.getValue();
		}
		
		// This is an exact string comparison. If conversion could not bring unit2 to unit1, the
		// result is NaN with the message "Unlike units" instead of a sum.
		if(!(unit1.equals(newUnit2))) {
			return new Result(Double.NaN, "Unlike units");
		}
		
	
		return new Result(value1 + newValue2, toHTML(unit1));
	}

	
	/**
	 * Turns exponent counts back into a unit string. Keys are sorted so the output does not depend
	 * on HashMap order. Zero counts are dropped, and an empty numerator becomes "1". {m=1, s=-2}
	 * gives "m/s^2".
	 */
	private static String buildUnitString(Map<String, Integer> unitCounts) {
	    StringBuilder numerator = new StringBuilder();
	    StringBuilder denominator = new StringBuilder();

	    // Separate units into numerator and denominator based on count, sorted alphabetically
	    List<String> sortedUnits = new ArrayList<>(unitCounts.keySet());
	    Collections.sort(sortedUnits); // Sort units alphabetically

	    for (String unit : sortedUnits) {
	        int count = unitCounts.get(unit);
	        
	        if (count == 1) {
	            // If count is 1, just append the unit without ^1
	            numerator.append(unit).append("-");
	        } else if (count > 0) {
	            // Append positive counts to the numerator with ^ symbol
	            numerator.append(unit).append("^").append(count).append("-");
	        } else if (count < 0) {
	            // Append positive counts of negative units to the denominator with ^ symbol
	            if (count == -1) {
	                denominator.append(unit).append("-");
	            } else {
	                denominator.append(unit).append("^").append(-count).append("-");
	            }
	        }
	    }

	    // Remove the trailing "-"
	    if (numerator.length() > 0) {
	        numerator.deleteCharAt(numerator.length() - 1);
	    } else {
	        // If numerator is empty, just set it to "1" to avoid empty numerator
	        numerator.append("1");
	    }

	    if (denominator.length() > 0) {
	        denominator.deleteCharAt(denominator.length() - 1);
	    }

	    // Build the final output
	    if (denominator.length() > 0) {
	        return numerator.toString() + "/" + denominator.toString();
	    } else {
	        return numerator.toString();
	    }
	}
	
	/**
	 * Compares the two symbols without their exponents, so "m" and "m^2" count as the same symbol
	 * while "g" and "gal" do not.
	 */
	private static boolean checkSameUnit(String unit1, String unit2) {
		return UnitConversion.shaveUnit(unit1).equals(UnitConversion.shaveUnit(unit2));
	}
	
	
	/**
	 * Divides two values with their respective units
	 * @param value1 the first value inputed into the calculator
	 * @param unit1 the first units inputed into the calculator
	 * @param value2 the second value inputed into the calculator
	 * @param unit2 the second units inputed into the calculator
	 * @return a result class with the value and unit after division
	 */
	public static Result divide(double value1, String unit1, double value2, String unit2) {
		Result plainNumberResult = null;
		// A zero divisor returns NaN with a message before any unit handling.
		if (value2 == 0) {
			return new Result(Double.NaN, "Cannot divide by zero");
		}
		// Dimensionless case
		if (unit1.equals("\u200B") && unit2.equals("\u200B")) {
			// Handle the case where unit1 and unit2 are the same (dimensionless)
			plainNumberResult = new Result(value1 / value2, "\u200B");
		} else if (unit2.equals("\u200B")) {
			// Handle unit2 is \u200B, just return unit1 with no changes
			plainNumberResult = new Result(value1 / value2, toHTML(unit1));
		} else if (unit1.equals("\u200B")) {
			// Handle unit1 is \u200B, the result is per unit2
			plainNumberResult = new Result(value1 / value2, toHTML("1/" + unit2));
		}
		
		// If an operand is a plain number, the result is already made, so return it
		if (plainNumberResult != null) {
			return plainNumberResult;
		}
		String[] numAndDenom = null;
		// Converted units
		String newUnit2 = "";
		double newValue2 = 0;

		String inputUnit1 = unit1;
		
		if(unit1.contains("/")) {
			// inputUnit1 = numerator, part of the pair
			numAndDenom = unit1.split("/");
			inputUnit1 = numAndDenom[0];
			HashMap<Double, String> x = UnitConversion.convert(value1, inputUnit1, value2, unit2,false);
			for (Entry<Double, String> entry : x.entrySet()) {
				newValue2 = entry.getKey();
				newUnit2 = entry.getValue();
			}
			// If the numerator, part of the pair doesn't convert into the unit convert the denominator into part of the pair
			if(newUnit2.equals(unit2)) {
				inputUnit1 = numAndDenom[1];
				x = UnitConversion.convert(value1, inputUnit1, value2, unit2, false);
				for (Entry<Double, String> entry : x.entrySet()) {
					newValue2 = entry.getKey();
					newUnit2 = entry.getValue();
				}
			}

		} else {
			// converts unit2 to unit1, if units are unlike return the original value and units
			// in a result class
			HashMap<Double, String> x = UnitConversion.convert(value1, unit1, value2, unit2,false);
			for (Entry<Double, String> entry : x.entrySet()) {
				newValue2 = entry.getKey();
				newUnit2 = entry.getValue();
			}

		}
		
		// Parse and count units between unitFirst and newUnit2
		Map<String, Integer> unit1Parts = parseAndCountUnits(unit1);
		Map<String, Integer> unit2Parts = parseAndCountUnits(newUnit2);
	
		for (Map.Entry<String, Integer> entry : unit2Parts.entrySet()) {
			String key = entry.getKey();
			int value = entry.getValue();
			// Division subtracts the divisor's exponents: "m/s" ÷ "s" gives {m=1, s=-2}, which is
			// built as "m/s^2".
			unit1Parts.put(key, unit1Parts.getOrDefault(key, 0) - value);
		}
		
		String resultUnit = buildUnitString(unit1Parts);
		// "1" means every symbol cancelled, so the result is dimensionless.
		if (resultUnit.equals("1")) {
			resultUnit = "\u200B";
		}
		
		
		return new Result(value1 / newValue2, toHTML(resultUnit));
	}
	
	
	
	

	public static Result evaluateExpression(String expression) {
		String[] parts = expression.split("\\s+");
		ArrayList<Double> values = new ArrayList<>();
		ArrayList<String> units = new ArrayList<>();
		ArrayList<String> operators = new ArrayList<>();
		
		// Tokens come in triples of value, unit and the operator before the next value. For "2 m +
		// 3 m" the parts are [2, m, +, 3, m]: i=1 reads 2 and m, and i=4 reads the operator at
		// index 2, then 3 and m.
		for(int i = 1; i <= parts.length; i+=3) {
			if (i > 1) {
				operators.add(parts[i-2]);
			}
			
			values.add(Double.parseDouble(parts[i - 1]));
			units.add(parts[i]);
		}
		
		Result result = null;
		int usedOperators = 0;
		int operatorsSize = operators.size();
		// The first pass handles x, ÷ and ^ from left to right, so they bind before + and -.
		for (int i = 0; i < operatorsSize; i++) {
			// Each evaluated operator is removed from the list, so the live index is the loop
			// count minus the operators already used. The loop still runs over the original count.
			int index = i - usedOperators;
			if (operators.get(index).equals("x")) {
				usedOperators += 1;
				// Units are stored in HTML form after an operation, so they are turned back into
				// caret form before each call.
				result = multiply(values.get(index), removeHTML(units.get(index)), values.get(index + 1), removeHTML(units.get(index + 1)));
				evaluateExpressionUpdate(values, units, operators, index, result);
				continue;
			} 
			if (operators.get(index).equals("÷")) {
				usedOperators += 1;
				result = divide(values.get(index), removeHTML(units.get(index)), values.get(index + 1), removeHTML(units.get(index + 1)));
				evaluateExpressionUpdate(values, units, operators, index, result);
				continue;
			} 
			if (operators.get(index).equals("^")) {
				usedOperators += 1;
				result = powerOf(values.get(index), removeHTML(units.get(index)), values.get(index + 1));
				evaluateExpressionUpdate(values, units, operators, index, result);
				continue;
			} 
		}
		// The second pass runs on what is left. Any operator other than "+" is treated as
		// subtraction here.
		usedOperators = 0;
		operatorsSize = operators.size();
		for (int i = 0; i < operatorsSize; i++) {
			int index = i - usedOperators;
			if (operators.get(index).equals("+")) {
				usedOperators += 1;
				result = add(values.get(index), removeHTML(units.get(index)), values.get(index + 1), removeHTML(units.get(index + 1)));
				evaluateExpressionUpdate(values, units, operators, index, result);
				continue;
			} else {
				usedOperators += 1;
				result = subtract(values.get(index), removeHTML(units.get(index)), values.get(index + 1), removeHTML(units.get(index + 1)));
				evaluateExpressionUpdate(values, units, operators, index, result);
				continue;
			}
		}
		
		// With a single term and no operator, no operation runs and null is returned.
		return result;
	}
	
	
	/**
	 * Replaces the operands at index and index+1 and the operator between them with one result.
	 * The second remove at the same index takes what was at index+1.
	 */
	private static void evaluateExpressionUpdate(ArrayList<Double> values, ArrayList<String> units, ArrayList<String>operators, int index, Result result) {
		values.remove(index);
		values.remove(index);
		units.remove(index);
		units.remove(index);
		operators.remove(index);
		
		values.add(index, result.getValue());
		units.add(index, result.getUnit());
	}
	

	/**
	 * Multiplies two values with their respective units
	 * @param value1 the first value inputed into the calculator
	 * @param unit1 the first units inputed into the calculator
	 * @param value2 the second value inputed into the calculator
	 * @param unit2 the second units inputed into the calculator
	 * @return a result class with the value and unit after multiplication
	 */
	public static Result multiply(double value1, String unit1, double value2, String unit2) {
		Result plainNumberResult = null;
		
		if (unit1.equals("\u200B") && (unit2.equals("\u200B"))) {
			plainNumberResult = new Result(value1 * value2, "\u200B");
		} else if (unit2.equals("\u200B")) {
			// Handle unit2 is \u200B, just return unit1 with no changes
			plainNumberResult = new Result(value1 * value2, toHTML(unit1));
		} else if (unit1.equals("\u200B")) {
			// Handle unit1 is \u200B, just return unit2 with no changes
			plainNumberResult = new Result(value1 * value2, toHTML(unit2));
		}
		
		// If an operand is a plain number, the result is already made, so return it
		if (plainNumberResult != null) {
			return plainNumberResult;
		}
		
		
		String resultUnit = "";
		
		// Arrays to store all values between 'x' and '/' (numerators) and '/' and end of string (denominators)
		ArrayList<String> unit2N = new ArrayList<>();
		ArrayList<String> unit1D = new ArrayList<>();
		ArrayList<String> unit2D = new ArrayList<>();
		
		// Result strings for each section
		String resultUnitN = "";
		String resultUnitD = "";

		String[] numAndDenom = null;
		// Converted units
		String newUnit2 = "";
		double newValue2 = 0;
		String inputUnit1 = unit1;
		ArrayList<String> unit1N;
		if(unit1.contains("/")) {
			numAndDenom = unit1.split("/");
			// Splitting on a hyphen not followed by a digit keeps negative exponents intact:
			// "kg-s^-2" splits into ["kg", "s^-2"].
			unit1N =  new ArrayList<>(Arrays.asList(numAndDenom[0].split("-(?!\\d)")));
			unit1D =  new ArrayList<>(Arrays.asList(numAndDenom[1].split("-(?!\\d)")));
			
			inputUnit1 = numAndDenom[0];
			HashMap<Double, String> x = UnitConversion.convert(value1, inputUnit1, value2, unit2, false);
			for (Entry<Double, String> entry : x.entrySet()) {
				newValue2 = entry.getKey();
				newUnit2 = entry.getValue();
			}
			
			// If conversion against the numerator left unit2 unchanged, the conversion is retried
			// against the denominator.
			if(newUnit2.equals(unit2)) {
				inputUnit1 = numAndDenom[1];
				x = UnitConversion.convert(value1, inputUnit1, value2, unit2, false);
				for (Entry<Double, String> entry : x.entrySet()) {
					newValue2 = entry.getKey();
					newUnit2 = entry.getValue();
				}
			}
			
			unit2N =  new ArrayList<>(Arrays.asList(newUnit2.split("-(?!\\d)")));
			
		} else {
			unit1N =  new ArrayList<>(Arrays.asList(unit1.split("-(?!\\d)")));
			HashMap<Double, String> x = UnitConversion.convert(value1, unit1, value2, unit2, false);
			for (Entry<Double, String> entry : x.entrySet()) {
				newValue2 = entry.getKey();
				newUnit2 = entry.getValue();
			}
			unit2N =  new ArrayList<>(Arrays.asList(newUnit2.split("-(?!\\d)")));
		}
		
		// A second unit with a denominator, such as "mi/hr", is split like the first.
		if(newUnit2.contains("/")) {
			unit2N =  new ArrayList<>(Arrays.asList(newUnit2.split("/")[0].split("-(?!\\d)")));
			unit2D =  new ArrayList<>(Arrays.asList(newUnit2.split("/")[1].split("-(?!\\d)")));
		}
		
		// Numerators and denominators are merged separately. A non-empty denominator then cancels
		// matching symbols through exponent counts.
		resultUnitN = orderingUnits(unit1N, unit2N);
		resultUnitD = orderingUnits(unit1D, unit2D);
		
		
		if(!resultUnitD.isEmpty()) {
			// Parse and count units between unitFirst and newUnit2
	        Map<String, Integer> unit1Parts = parseAndCountUnits(resultUnitN);
	        Map<String, Integer> unit2Parts = parseAndCountUnits(resultUnitD);

	        // Subtract unit2's parts from unit1's parts
	        for (Map.Entry<String, Integer> entry : unit2Parts.entrySet()) {
	            String key = entry.getKey();
	            int value = entry.getValue();
	            unit1Parts.put(key, unit1Parts.getOrDefault(key, 0) - value);
	        }

	        // Build the resulting unit string
	        
	        resultUnit = buildUnitString(unit1Parts);
	        
		} else {
			resultUnit = resultUnitN;
		}
		
		// A fully cancelled unit comes back as "1" or empty and is shown as the dimensionless
		// marker.
		if (resultUnit.matches("1") || resultUnit.isEmpty()) {
			resultUnit = "\u200B";
		}
		
		return new Result(value1 * newValue2, toHTML(resultUnit));
	}
	
	/**
	 * The first list is extended in place, so the caller's list holds all units afterwards.
	 * Sorting puts equal symbols next to each other so adjacent pairs can be merged. Empty input
	 * returns "".
	 */
	private static String orderingUnits(ArrayList<String> unit1ND, ArrayList<String> unit2ND) {
		String resultUnit = "";
		ArrayList<String> allUnits = unit1ND;
		allUnits.addAll(unit2ND);
		
		Collections.sort(allUnits);
		
		if (allUnits.size() == 0) {
			return resultUnit;
		}
		
		for(int x = 0; x + 1 < allUnits.size(); x++) {
			if(checkSameUnit(allUnits.get(x), allUnits.get(x + 1))) {
				allUnits.set(x, powerSimplify(allUnits.get(x), allUnits.get(x + 1)));
				allUnits.remove(x+1);
			}
		}
		
		if (allUnits.size() > 1) {
			resultUnit = allUnits.get(0);
		
			for(int x = 1; x < allUnits.size(); x ++) {
				resultUnit += "-" + allUnits.get(x);
			}
		} else {
			resultUnit = allUnits.get(0);
		}
		
		return resultUnit;
	}
	
	
	
    // Parse the input unit into a map of unit symbols and their counts (handles numerator and denominator)
    private static Map<String, Integer> parseAndCountUnits(String unit) {
        Map<String, Integer> unitCounts = new HashMap<>();
        
        // Regular expression to match units and their exponents (including single-letter units like "s", "m", etc.)
        Pattern pattern = Pattern.compile("([a-zA-Z$\\u00a2]+)(\\^(-?\\d+))?");
        Matcher matcher = pattern.matcher(unit);
        
        Integer slashPlacement = null;
        
        if (unit.contains("/")) {
        	slashPlacement = unit.indexOf("/");
        }
        
        while (matcher.find()) {
            String baseUnit = matcher.group(1); // Unit symbol (e.g., "kg", "s")
            // Symbols at or after the slash count negatively: "kg-m/s^2" gives {kg=1, m=1, s=-2}.
            // Symbols are letters or the money signs, and a missing exponent counts as 1.
            if (slashPlacement != null && matcher.start() >= slashPlacement) {
            	
            	// Exponent part (e.g., "^0"), default to 1 if missing
                int exponent = matcher.group(3) != null ? Integer.parseInt(matcher.group(3)) : 1;
                unitCounts.put(baseUnit, unitCounts.getOrDefault(baseUnit, 0) - exponent);
            } else {
            
            	// Exponent part (e.g., "^0"), default to 1 if missing
	            int exponent = matcher.group(3) != null ? Integer.parseInt(matcher.group(3)) : 1;
	            unitCounts.put(baseUnit, unitCounts.getOrDefault(baseUnit, 0) + exponent);
            }
        }
        
        return unitCounts;
    }
    
	
	public static Result powerOf(Double val1, String unit, Double val2) {
		String retUnit = unit;
		// The exponent is truncated toward zero, so 2.7 becomes 2 and -1.5 becomes -1. Math.pow
		// below also uses the truncated value.
		int intVal = (int) val2.doubleValue();
		
		// An exponent of 0 gives a dimensionless result. An exponent of 1, or a dimensionless
		// unit, leaves the unit unchanged.
		if(intVal == 0) {
			retUnit = "\u200B";
		} else if (intVal != 1 && !unit.equals("\u200B")) {
			String num = unit;
			String denom = "";
			StringBuilder buildString = new StringBuilder();
			
			if(unit.contains("/")) {
				String[] array = unit.split("/");
				num = array[0];
				denom = array[1];
			}
			
			// A numerator of "1", as in "1/s", is kept as it is.
			if(!num.equals("1")) {
			
				// Check if "-" is present
				for(String x: num.split("-(?!\\d)")) {
					if(x.contains("^")) {
						String[] unitSplit = x.split("\\^");
						unitSplit[1] = Integer.toString(Integer.parseInt(unitSplit[1])*intVal);
						if(!unitSplit[1].equals("0")) {
							if(unitSplit[1].equals("1")) {
								buildString.append(unitSplit[0]);
								buildString.append("-");
							} else {
								buildString.append(unitSplit[0]);
								buildString.append("^");
								buildString.append(unitSplit[1]);
								buildString.append("-");
							}
						}
					} else {
						if(intVal != 0) {
							buildString.append(x);
							buildString.append("^");
							buildString.append(intVal);
							buildString.append("-");
						}
					}
				}
			} else {
				buildString.append("1");
				buildString.append("-");
			}
			
			if(buildString.length() > 0) {
				buildString.deleteCharAt(buildString.length()-1);
			}
			
			if(!denom.isEmpty()) {
				buildString.append("/");
				for(String x: denom.split("-(?!\\d)")) {
					if(x.contains("^")) {
						String[] unitSplit = x.split("\\^");
						unitSplit[1] = Integer.toString(Integer.parseInt(unitSplit[1])*intVal);
						if(!unitSplit[1].equals("0")) {
							if(unitSplit[1].equals("1")) {
								buildString.append(unitSplit[0]);
								buildString.append("-");
							} else {
								buildString.append(unitSplit[0]);
								buildString.append("^");
								buildString.append(unitSplit[1]);
								buildString.append("-");
							}
						}
					} else {
						if(intVal != 0) {
							buildString.append(x);
							buildString.append("^");
							buildString.append(intVal);
							buildString.append("-");
						}
					}
					
				}
				
				buildString.deleteCharAt(buildString.length()-1);
			}
			
			retUnit = buildString.toString();
			// If every symbol was dropped, the unit becomes the dimensionless marker.
			if (retUnit.isEmpty()) {
				retUnit = "\u200B";
			}
		}
		
		
		return new Result(Math.pow(val1, intVal), toHTML(retUnit));
	}
	
	
	/**
	 * Adds the two exponents, a unit without one counting as 1. "m" with "m^2" gives "m^3",
	 * "m^2" with "m^-1" gives "m", and a total of 0 gives "".
	 */
	private static String powerSimplify(String unit1, String unit2) {
		String resultUnit = "";
		String commonUnit = UnitConversion.shaveUnit(unit1);
		int unitOneCount = 1;
		int unitTwoCount = 1;
		
		if(unit1.contains("^")) {
			unitOneCount = Integer.parseInt(unit1.substring(unit1.indexOf("^") + 1));
		}
		if(unit2.contains("^")) {
			unitTwoCount = Integer.parseInt(unit2.substring(unit2.indexOf("^") + 1));
		}
		
		int total = unitOneCount + unitTwoCount;
		
		if (total == 0) {
			resultUnit = "";
		} else if (total == 1) {
			resultUnit = commonUnit;
		} else {
			resultUnit = commonUnit + "^" + Integer.toString(total);
		}
		
		return resultUnit;
	}
	
	
	/**
	 * Reverses toHTML. The dimensionless marker passes through unchanged.
	 */
	public static String removeHTML(String unit) {
		if(unit.equals("\u200B")) {
			return "\u200B";
		}
		Pattern pat = Pattern.compile("(.*?)<sup>(-?\\d+)<sup>"); 

		// Turning the closing tag into an opening one lets one pattern match both ends:
		// "m<sup>2</sup>" becomes "m<sup>2<sup>" and then "m^2".
		String cleanedUnit = unit.replaceAll("</sup>", "<sup>");
		
		StringBuilder returnUnitBuild = new StringBuilder();
		String returnUnit;
		Matcher match = null;

		
		if(cleanedUnit.contains("/")) {
			String[] splitUnit = cleanedUnit.split("/");
			String[] splitUnitN = splitUnit[0].split("-(?!\\d)");
			String[] splitUnitD = splitUnit[1].split("-(?!\\d)");
			
			for (String x: splitUnitN) {
				match = pat.matcher(x);
				if(match.find()) {
					returnUnitBuild.append(match.group(1));
					returnUnitBuild.append("^");
					returnUnitBuild.append(match.group(2));
					returnUnitBuild.append("-");
				} else {
					returnUnitBuild.append(x);
					returnUnitBuild.append("-");
				} 
			}
			
			returnUnitBuild.deleteCharAt(returnUnitBuild.length()-1);
			returnUnitBuild.append("/");
			
			for (String x: splitUnitD) {
				match = pat.matcher(x);
				if(match.find()) {
					returnUnitBuild.append(match.group(1));
					returnUnitBuild.append("^");
					returnUnitBuild.append(match.group(2));
					returnUnitBuild.append("-");
				} else {
					returnUnitBuild.append(x);
					returnUnitBuild.append("-");
				} 
			}
			
			returnUnitBuild.deleteCharAt(returnUnitBuild.length()-1);
			returnUnit = returnUnitBuild.toString();
			
		} else {
			
			String[] splitUnit = cleanedUnit.split("-(?!\\d)");
			
			for (String x: splitUnit) {
				match = pat.matcher(x);
				if(match.find()) {
					returnUnitBuild.append(match.group(1));
					returnUnitBuild.append("^");
					returnUnitBuild.append(match.group(2));
					returnUnitBuild.append("-");
				} else {
					returnUnitBuild.append(x);
					returnUnitBuild.append("-");
				} 
			}
			
			returnUnitBuild.deleteCharAt(returnUnitBuild.length()-1);
			returnUnit = returnUnitBuild.toString();
		}
				
		
		return returnUnit;
	}
	/**
	 * Subtracts two values with their respective units
	 * @param value1 the first value inputed into the calculator
	 * @param unit1 the first units inputed into the calculator
	 * @param value2 the second value inputed into the calculator
	 * @param unit2 the second units inputed into the calculator
	 * @return a result class with the value and unit after subtraction
	 */
	public static Result subtract(double value1, String unit1, double value2, String unit2) {
		String newUnit2 = "";
		double newValue2 = 0;
		
		HashMap<Double, String> x = UnitConversion.convert(value1, unit1, value2, unit2, true);
		// The loop keeps whichever entry it visits last as the converted second value and unit.
		for (Entry<Double, String> entry : x.entrySet()) {
			newValue2 = entry.getKey();
			newUnit2 = entry.getValue();
		}
		
		// If conversion could not bring unit2 to unit1, the result is NaN with the message "Unlike
		// units" instead of a difference.
		if(!(unit1.equals(newUnit2))) {
			return new Result(Double.NaN, "Unlike units");
		}
		
	
		return new Result(value1 - newValue2, toHTML(unit1));
	}
	
	/**
	 * Rewrites each "^n" segment as a superscript: "kg-s^-2" gives "kg-s<sup>-2</sup>". Expects at
	 * most one "/". The dimensionless marker passes through unchanged.
	 */
	public static String toHTML(String unit) {
		if(unit.equals("\u200B")) {
			return "\u200B";
		}
		StringBuilder returnUnitBuild = new StringBuilder();
		String returnUnit;
	
		if(unit.contains("/")) {
			String[] splitUnit = unit.split("/");
			String[] splitUnitN = splitUnit[0].split("-(?!\\d)");
			String[] splitUnitD = splitUnit[1].split("-(?!\\d)");
			
			
			for (String x: splitUnitN) {
				if(x.contains("^")) {
					String[] splitMiniUnit = x.split("\\^");
					String insert = splitMiniUnit[0] + "<sup>" + splitMiniUnit[1] + "</sup>";
					returnUnitBuild.append(insert);
					returnUnitBuild.append("-");
				} else {
					returnUnitBuild.append(x);
					returnUnitBuild.append("-");
				} 
			}
			
			returnUnitBuild.deleteCharAt(returnUnitBuild.length()-1);
			returnUnitBuild.append("/");
			
			for (String x: splitUnitD) {
				if(x.contains("^")) {
					String[] splitMiniUnit = x.split("\\^");
					String insert = splitMiniUnit[0] + "<sup>" + splitMiniUnit[1] + "</sup>";
					returnUnitBuild.append(insert);
					returnUnitBuild.append("-");
				} else {
					returnUnitBuild.append(x);
					returnUnitBuild.append("-");
				} 
			}
			
			returnUnitBuild.deleteCharAt(returnUnitBuild.length()-1);
			returnUnit = returnUnitBuild.toString();
		} else {
			
			String[] splitUnit = unit.split("-(?!\\d)");
		
			for (String x: splitUnit) {
				if(x.contains("^")) {
					String[] splitMiniUnit = x.split("\\^");
					String insert = splitMiniUnit[0] + "<sup>" + splitMiniUnit[1] + "</sup>";
					returnUnitBuild.append(insert);
					returnUnitBuild.append("-");
				} else {
					returnUnitBuild.append(x);
					returnUnitBuild.append("-");
				} 
			}
			
			returnUnitBuild.deleteCharAt(returnUnitBuild.length()-1);
			returnUnit = returnUnitBuild.toString();
		}
				
		
		return returnUnit;
	}
}
