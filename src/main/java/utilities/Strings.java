/*
 * Shared string constants for the utilities package: unit symbols, regular expressions, calculator
 * button labels, HTML fragments, number format pieces and preference keys. Result builds its
 * DecimalFormat patterns from ZERO, DECIMAL and T_SEPERATOR, reads the preference file by
 * THOUSANDS_PREF and ROUND_PREF, and joins a value to its unit with SINGLE_SPACE.
 */
package utilities;

/**
 * This file contains various Strings that are used in multiple parts of the package.
 */
public interface Strings {
    /**
     * Result.getBaseUnit matches these same literals, so changing a symbol here without changing
     * it there leaves that unit with an empty base unit.
     */
    public static final String INCH = "in";
    public static final String FEET = "ft";
    public static final String YARD = "yd";
    public static final String MILE = "mi";
    public static final String MILLIMETER = "mm";
    public static final String CENTIMETER = "cm";
    public static final String METER = "m";
    public static final String KILOMETER = "km";

    public static final String OUNCE = "oz";
    public static final String POUND = "lb";
    public static final String TON = "ton";
    public static final String GRAM = "g";
    public static final String KILOGRAM = "kg";

    public static final String PINT = "pt";
    public static final String QUART = "qt";
    public static final String GALLON = "gal";
    public static final String CUBIC_CENTIMETER = "cc";
    public static final String LITER = "l";

    public static final String SECOND = "sec";
    public static final String HOUR = "hr";
    public static final String DAY = "day";

    public static final String CENT = "\u00a2";
    public static final String DOLLAR = "$";

    public static final String WATT = "w";
    public static final String KILOWATT = "kw";

    /**
     * In Java source "\\d" is the two characters backslash and d, which as a regular expression
     * match a single digit.
     */
    public static final String DIGIT = "\\d";
    public static final String DECIMAL = ".";

    public static final String HTML_HELP = "HTML_HELP";
    public static final String FORWARD_SLASH = "/";
    public static final String HELP = "HELP";

    public static final String GREATER = ">";
    public static final String SIGNAGE = "\u00b1";
    public static final String MINUS = "\u2014";
    public static final String PLUS = "+";
    public static final String MULTIPLY = "x";
    public static final String DIVIDE = "\u00f7";
    public static final String CLEAR = "C";
    public static final String RESET = "R";
    public static final String BACKSPACE = "\u2190";
    public static final String EQUALS = "=";

    public static final String NO_UNIT = "\u200b";
    public static final String NO_NUM_UNIT = "1";
    public static final String ONE = "1";
    public static final String SINGLE_SPACE = " ";
    public static final String TRIPLE_SPACE = "   ";
    public static final String UNLIKE_UNITS = "Unlike units";
    public static final String NEGATIVE = "-";

    public static final String FRONT_SUPERSCRIPT = "<sup>";
    public static final String END_SUPERSCRIPT = "</sup>";
    /**
     * The caret is escaped because a bare ^ is a regex anchor; EXPONENT holds the literal caret
     * for building text. CONJ_COMP matches a hyphen only when no digit follows it.
     */
    public static final String EXPONENT_COMPARE = "\\^";
    public static final String EXPONENT = "^";
    public static final String CONJ_COMP = "-(?!\\d)";

    public static final String INT_POWER = "<html>x<sup>y</sup><html>";
    public static final String INVERSE = "1/x";
    public static final String BLANK = "blank";
    /**
     * FRONT_HTML and END_HTML wrap text in a right-aligned, unwrapped div, so a label shows its
     * content as one line.
     */
    public static final String FRONT_HTML = "<html><div style='text-align: right; width: 100%;height: 100%; font-size: 20; font-family: Arial; white-space: nowrap; font-weight: 500;'>";
    public static final String END_HTML = "</div><html>";


    public static final String DOT_PROP = ".properties";
    public static final String COLON = ": ";
    /**
     * Result.updateFormattingPreferences combines these: thousands on with two places gives
     * "#,##0.00", so 1234.5 prints as "1,234.50"; thousands off with zero places gives "0".
     */
    public static final String ZERO = "0";
    public static final String T_SEPERATOR = "#,##0";

    public static final String T_SEP = "T_SEP";
    public static final String D_AFTER = "D_AFTER";
    public static final String ARIAL = "Arial";
    /**
     * Property keys in the preferences file; the thousands value is parsed as a boolean and the
     * round value as the number of decimal places.
     */
    public static final String THOUSANDS_PREF = "thousands";
    public static final String ROUND_PREF = "round";
}
