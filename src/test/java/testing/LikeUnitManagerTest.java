/*
 * Checks that like-unit conversions survive a save and load, and that a manager loaded from a jar
 * writes its like units back into that jar. getConversionFactor is static, so every manager and
 * test shares one conversion table. The first test restores the file on the class path and the
 * horse-cow pair afterwards.
 */
package testing;

import evvenix.LikeUnitManager;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class LikeUnitManagerTest {

	/**
	 * A removed pair goes both ways and stays out once saved and loaded again.
	 */
	@Test
	public void removeSaveLoad_Test() throws Exception {
		// Saving rewrites this class-path file, so its bytes are kept for the finally block.
		Path file = Paths.get(LikeUnitManager.class.getResource("likeunits.properties").toURI());
		byte[] shipped = Files.readAllBytes(file);
		LikeUnitManager manager = new LikeUnitManager();
		try {
			manager.addConversion("horse", "cow", 3);
			manager.removeConversion("horse", "cow");
			manager.saveLikeUnits();
			manager.loadLikeUnits();
			// Removal must clear both directions, and the save and load must not bring the pair
			// back.
			Assert.assertNull(LikeUnitManager.getConversionFactor("horse", "cow"));
			Assert.assertNull(LikeUnitManager.getConversionFactor("cow", "horse"));
			// Units with several conversions keep them all.
			manager.addConversion("horse", "cow", 3);
			manager.addConversion("horse", "goat", 2);
			manager.addConversion("cow", "hen", 5);
			manager.saveLikeUnits();
			// Removed in memory only after the save, so the load that follows must restore all
			// three from the file.
			manager.removeConversion("horse", "cow");
			manager.removeConversion("horse", "goat");
			manager.removeConversion("cow", "hen");
			manager.loadLikeUnits();
			Assert.assertEquals(3.0, LikeUnitManager.getConversionFactor("horse", "cow"), 0.001);
			Assert.assertEquals(2.0, LikeUnitManager.getConversionFactor("horse", "goat"), 0.001);
			Assert.assertEquals(5.0, LikeUnitManager.getConversionFactor("cow", "hen"), 0.001);
		} finally {
			Files.write(file, shipped);
			// Puts the horse-cow factor 3 back in the shared table, which UserInterfaceTest's
			// horse and cow sums rely on.
			manager.addConversion("horse", "cow", 3);
		}
	}

	/**
	 * Run from a jar, each save writes the like units into the jar.
	 */
	@Test
	public void saveIntoJar_Test() throws Exception {
		Path jar = Files.createTempDirectory("united").resolve("united.jar");
		// "create" makes the zip file system write a new jar at that path.
		try (FileSystem zip = FileSystems.newFileSystem(jar, Map.of("create", "true"))) {
			Files.createDirectory(zip.getPath("/evvenix"));
			for (String name : new String[] { "LikeUnitManager.class", "likeunits.properties" }) {
				Files.copy(LikeUnitManager.class.getResourceAsStream(name), zip.getPath("/evvenix", name));
			}
		}
		// A null parent means the class is loaded from the jar, not from the test class path, so
		// it is reached only by reflection.
		Class<?> type = new URLClassLoader(new URL[] { jar.toUri().toURL() }, null).loadClass("evvenix.LikeUnitManager");
		Object manager = type.getConstructor().newInstance();
		type.getMethod("addConversion", String.class, String.class, double.class).invoke(manager, "cow", "hen", 2.0);
		type.getMethod("saveLikeUnits").invoke(manager);
		// A second save into the same jar must succeed too.
		type.getMethod("saveLikeUnits").invoke(manager);
		try (FileSystem zip = FileSystems.newFileSystem(jar)) {
			Assert.assertTrue(Files.readString(zip.getPath("/evvenix/likeunits.properties")).contains("2.0 hen"));
		}
	}
}
