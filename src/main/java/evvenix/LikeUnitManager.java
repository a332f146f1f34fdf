package evvenix;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class LikeUnitManager {
	 private static final String LIKE_UNITS_FILE = "likeunits.properties";
	 
	 /**
	  * Shared by all instances. For each unit it maps a target unit to a factor, and every pair is
	  * stored both ways: "ft=12 in" gives ft->in 12 and in->ft 1/12.
	  */
	 private static Map<String, Map<String, Double>> graph = new HashMap<>();
	 
	 
	 public boolean containsUnit(String unit) {
		 return graph.containsKey(unit);
	 }
	 
	 public static Double getConversionFactor(String fromUnit, String toUnit) {
	        if (graph.containsKey(fromUnit)) {
	            return graph.get(fromUnit).get(toUnit);
	        }
	        return null; // Unable to find conversion
	 }

	 /**
	  * Derives missing factors through intermediate units, i->k times k->j giving i->j, and keeps
	  * the smaller product when paths differ. Paths like i->k->i also create self entries with
	  * factor 1, which is why saving and display skip them.
	  */
	 private void floydWarshall() {
	     // Iterates over a copy of the keys; only inner maps change, and no new units are added.
	     Set<String> units = new HashSet<>(graph.keySet());
	     for (String k : units) {
	         for (String i : units) {
	             if (graph.containsKey(i) && graph.get(i).containsKey(k)) {
	                 for (String j : units) {
	                     if (graph.get(k).containsKey(j)) {
	                         double ik = graph.get(i).get(k);
	                         double kj = graph.get(k).get(j);
	                         // A missing pair counts as MAX_VALUE, so the first path found is
	                         // always stored.
	                         double currentConversion = graph.get(i).getOrDefault(j, Double.MAX_VALUE);
	                         double newConversion = ik * kj;
	                         if (newConversion < currentConversion) {
	                             graph.get(i).put(j, newConversion);
	                         }
	                     }
	                 }
	             }
	         }
	     }
	 }
	 
	 /**
	  * Does not rerun floydWarshall, so derived factors change only on the next load. A factor of
	  * 0 stores an Infinity reciprocal.
	  */
	 public void addConversion(String fromUnit, String toUnit, double conversionFactor) {
	        graph.putIfAbsent(fromUnit, new HashMap<>());
	        graph.get(fromUnit).put(toUnit, conversionFactor);
	        graph.putIfAbsent(toUnit, new HashMap<>());
	        graph.get(toUnit).put(fromUnit, 1 / conversionFactor);
	 }

	 public Map<String, Double> getConversionsForUnit(String unit) {
	        // An unknown unit gets an immutable empty map, and a known unit gets its live inner
	        // map.
	        return graph.getOrDefault(unit, Collections.emptyMap());
	 }
	 
	 public Set<String> getLikeUnits() {
		 return new HashSet<>(graph.keySet());
	 }
	 
	 public void loadLikeUnits() {
	        Properties properties = new Properties();
	        // Resolved relative to this class's package. Entries are added to the existing static
	        // graph, which is not cleared first.
	        try (InputStream inputStream = getClass().getResourceAsStream(LIKE_UNITS_FILE)) {
	           properties.load(inputStream);
	            for (String key : properties.stringPropertyNames()) {
	                String value = properties.getProperty(key);
	                // A value is one or more "factor unit" pairs separated by whitespace, one pair for
	                // each conversion of the key's unit; a lone trailing word is skipped.
	                String[] parts = value.split("\\s+");
	                for (int i = 0; i + 1 < parts.length; i += 2) {
	                    double conversionFactor = Double.parseDouble(parts[i]);
	                    String fromUnit = key;
	                    String toUnit = parts[i + 1];
	                    graph.putIfAbsent(fromUnit, new HashMap<>());
	                    graph.get(fromUnit).put(toUnit, conversionFactor);
	                    graph.putIfAbsent(toUnit, new HashMap<>());
	                    graph.get(toUnit).put(fromUnit, 1 / conversionFactor); // Add reverse conversion
	                }
	            }
	            this.floydWarshall();
	        } catch (IOException e) {
	            System.err.println("Failed to load unit conversions: " + e.getMessage());
	        }
	 }
	 
	    /**
	     * Removes the pair both ways, from->to and to->from; derived entries remain.
	     */
	    public void removeConversion(String fromUnit, String toUnit) {
	        if (graph.containsKey(fromUnit) && graph.get(fromUnit).containsKey(toUnit)) {
	            graph.get(fromUnit).remove(toUnit);
	            graph.get(toUnit).remove(fromUnit);
	        }
	    }
	    
	    public void saveLikeUnits() {
	        // Get the name of the class file
	        String canonicalName = LikeUnitManager.class.getName();
	        String packageName = LikeUnitManager.class.getPackageName();
	        // The simple class file name, "LikeUnitManager.class"; rootURL becomes the package
	        // directory URL that holds it.
	        String className = canonicalName.substring(packageName.length() + 1) + ".class";
	        
	        // Get the location of the class file as a URL object in String format
	        String thisLocation = LikeUnitManager.class.getResource(className).toString();
	        
	        // Calculate where the location of the class file occurs in the URL String object
	        int fileStart = thisLocation.indexOf(className);
	        
	        // Truncate thisLocation from the beginning index until the fileStart index
	        String rootURL = thisLocation.substring(0, fileStart);
	        
	        try {
	            // Get the actual location of the file
	            URI fileURI = new URI(rootURL + LIKE_UNITS_FILE);
	            
	            // Path of the properties file to write
	            FileSystem fileSystem = null;
	            Path sourcePath = null;
	            
	            // If the properties file is within a jar file, resolve it through the jar's file system,
	            // in the package folder where loadLikeUnits reads it
	            if (fileURI.getScheme().equals("jar")) {
	                fileSystem = FileSystems.newFileSystem(fileURI, new HashMap<>());
	                sourcePath = fileSystem.getPath("/" + packageName + "/" + LIKE_UNITS_FILE);
	            } else {
	                sourcePath = Paths.get(fileURI);
	            }
	            
	            // Try-with-resources to handle file operations; a jar's file system is closed after
	            // them, which writes the jar and lets the next save open it again
	            try (FileSystem jarFileSystem = fileSystem; OutputStream fos = Files.newOutputStream(sourcePath)) {
	                // Writes the whole graph, derived entries included, so that reloading rebuilds
	                // the same factors. Each unit has one line with all its conversions, since a
	                // properties file keeps only the last line of a key.
	                StringBuilder content = new StringBuilder("# Like Units Configuration\n");
	                for (Map.Entry<String, Map<String, Double>> entry : graph.entrySet()) {
	                    String fromUnit = entry.getKey();
	                    Map<String, Double> conversions = entry.getValue();
	                    content.append(fromUnit).append("=");
	                    for (Map.Entry<String, Double> conversion : conversions.entrySet()) {
	                        String toUnit = conversion.getKey();
	                        double conversionFactor = conversion.getValue();
	                        if(!fromUnit.equals(toUnit)) {
	                        content.append(conversionFactor).append(" ").append(toUnit).append(" ");}
	                    }
	                    content.append("\n");
	                }
	                // Encoded with the platform default charset.
	                fos.write(content.toString().getBytes());
	            } catch (IOException e) {
	                System.err.println("Failed to save unit conversions: " + e.getMessage());
	            }
	        } catch (URISyntaxException e) {
	            e.printStackTrace();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	    }

}
