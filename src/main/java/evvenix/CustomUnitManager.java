/*
 * Keeps a set of user-added unit names, refusing names that are predefined or already in the
 * like-unit conversion graph, and writes the whole set to a properties file in the working
 * directory after each successful add. Since saving rewrites the file from the in-memory set
 * alone, loadEvveNix must run before the first add, or earlier saved units are overwritten.
 */
package evvenix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

// Manager class for custom units added by the user
public class CustomUnitManager {
	
	 private static final Set<String> PREDEFINEDUNITS = Set.of(
		        "in", "ft", "yd", "mi", "mm", "cm", "m", "km",
		        "sec", "hr", "day", "oz", "lb", "ton", "g", "kg", "w", "kw", "qt", "gal", "cc", "l", "\u00a2", "$"
		    );
	 
	 	/**
	 	 * The like-unit graph is static, so containsUnit only knows units that some
	 	 * LikeUnitManager has loaded or added before the check.
	 	 */
	 	private static final LikeUnitManager LIKEUNITMANAGER = new LikeUnitManager();
	 
	    private static final String CUSTOM_UNITS_FILE = "evvenix.properties";
	    private Set<String> evveNix = new HashSet<>(); 

	    
	    // Add custom unit and check if it is valid
	    public boolean addCustomUnit(String unit) {
	        // For example, "ft" is refused as predefined, and adding a new name a second time
	        // returns false without saving again.
	        if (!PREDEFINEDUNITS.contains(unit) && !LIKEUNITMANAGER.containsUnit(unit)){
	        	if(evveNix.add(unit)) {
	        	saveEvveNix();
	        	return true;
	        	}
	        }
	        return false;
	    }
	    
	    // Return custom unit set
	    public Set<String> getEvveNix() {
	        return evveNix;
	    }
	    
	    // Load custom units from properties file
	    public void loadEvveNix() {
            File file = new File(CUSTOM_UNITS_FILE);
            if (file.exists()) {
                Properties properties = new Properties();
                try (FileInputStream fis = new FileInputStream(file)) {
                    properties.load(fis);
                    // Only values are read and added to the current set, so loading merges rather
                    // than replaces.
                    properties.values().forEach(value -> evveNix.add(value.toString()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
    }
	    
	    // Save custom units to properties file
	    public void saveEvveNix() {
	        Properties properties = new Properties();
	        int index = 0;
	        for (String unit : evveNix) {
	            // Keys are renumbered unit0, unit1, and so on in set iteration order on every
	            // save; the loader ignores keys, so only the values matter.
	            properties.setProperty("unit" + index++, unit);
	        }
	        try (FileOutputStream fos = new FileOutputStream(CUSTOM_UNITS_FILE)) {
	            properties.store(fos, "Custom Units");
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	    }
}
