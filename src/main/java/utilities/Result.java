package utilities;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Properties;
import java.util.ResourceBundle;

public class Result {
    public static final ResourceBundle STRINGS = ResourceBundle.getBundle("gui.Strings");

    /**
     * Shared by all instances and replaced on each format call, so the most recently applied
     * preferences win.
     */
    private static DecimalFormat df;
    private static final String PREFERENCES_FILE = "preferences.properties";
    private String unit;
    private double value;

    public Result() {
        value = 0;
        unit = "";
    }

    public Result(double value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    /**
     * Unknown units give an empty string, and a null unit throws NullPointerException in the
     * switch.
     */
    public static String getBaseUnit (String unit) {
        String returnString = "";
        // This addresses the base units of each category.
        switch(unit) {
            case "in", "ft", "yd", "mi", "mm", "cm", "m", "km" -> returnString = "m";
            case "oz", "lb", "ton", "g", "kg" -> returnString = "g";
            case "pt", "qt", "gal", "cc", "l" -> returnString = "l";
            case "sec", "hr", "day" -> returnString = "hr";
            case "\u00a2", "$" -> returnString = "$";
            case "w", "kw" -> returnString = "w";
            default -> {
            }
        }
        return returnString;
    }

    public String getUnit() {
        return unit;
    }

    public double getValue() {
        return value;
    }

    /**
     * This method loads the preferences (rounding and thousands) from a user preferences file.
     * @param filepath The path of the user preferences file
     */
    public static void loadPreferences(String filepath) {
        Properties prefProps = new Properties();
        try {
            try (FileInputStream fis = new FileInputStream(filepath)) {
                prefProps.load(fis);

                // The copy to the working-directory preferences file happens only after the read
                // succeeds, so a failed read leaves the old file in place.
                try (FileOutputStream fos = new FileOutputStream(PREFERENCES_FILE)) {
                    prefProps.store(fos, "Preferences");
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            return;
        }

        boolean thous = Boolean.parseBoolean(prefProps.getProperty(Strings.THOUSANDS_PREF));
        // A missing thousands key parses as false, but a missing or non-numeric round key throws
        // an uncaught NumberFormatException. An unreadable file returns above.
        int round = Integer.parseInt(prefProps.getProperty(Strings.ROUND_PREF));
        updateFormattingPreferences(thous, round);
    }

    /**
     * This resets the value to zero and unit to an empty string
     */
    public void reset() {
        value = 0;
        unit = "";
    }

    /**
     * Updates the unit variable to a new value
     *
     * @param newUnit The new value for the unit variable
     */
    public void setUnit(String newUnit) {
        unit = newUnit;
    }

    /**
     * Updates the value variable to a new value
     *
     * @param value The new value for the value variable
     */
    public void setValue(double value) {
        this.value = value;
    }

    /**
     * Provides a string representation of the object. Essentially, this shows the value followed by a space and then the unit.
     *
     * @return A string version of the object
     */
    @Override
    public String toString() {
        // A NaN value shows only the unit.
        if (Double.isNaN(value)) {
            return unit;
        }

        // The file is reread on every call, so preference changes apply to the next string built.
        // A missing file, or one without a number of digits, falls back to one decimal place.
        try (FileInputStream fis = new FileInputStream(PREFERENCES_FILE)) {
            Properties prefProps = new Properties();
            prefProps.load(fis);

            boolean thous = Boolean.parseBoolean(prefProps.getProperty(Strings.THOUSANDS_PREF));
            String round = prefProps.getProperty(Strings.ROUND_PREF);
            updateFormattingPreferences(thous, Integer.parseInt(round));
            String value = df.format(this.value);
            return (value + Strings.SINGLE_SPACE + unit);
        } catch (IOException | NumberFormatException e) {
            df = new DecimalFormat(Strings.ZERO + Strings.DECIMAL + Strings.ZERO);
            String value = df.format(this.value);
            return (value + Strings.SINGLE_SPACE + unit);
        }
    }

    /**
     * Testing for formatting
     *
     * @return A string version of the object
     */
    public String toStringTesting() {
        if (Double.isNaN(value)) {
            return unit;
        }

        // Fixed settings keep this output independent of the preferences file.
        updateFormattingPreferences(false, 1);
        String value = df.format(this.value);
        return (value + Strings.SINGLE_SPACE + unit);
    }

    /**
     * Updates the formatting preferences
     */
    public static void updateFormattingPreferences(boolean thous, int round) {
        // Builds the shared pattern. For example, thous=true with round=2 gives "#,##0.00", so
        // 1234.5 prints "1,234.50"; thous=false with round=0 gives "0". A negative round makes
        // repeat throw IllegalArgumentException.
        String baseString;

        // For decimal
        if (round != 0) {
            baseString = (thous) ? Strings.T_SEPERATOR : Strings.ZERO;
            baseString += Strings.DECIMAL + Strings.ZERO.repeat(round);
        } else { // For whole number
            baseString = (thous) ? Strings.T_SEPERATOR : Strings.ZERO;
        }
        df = new DecimalFormat(baseString);
    }
}
