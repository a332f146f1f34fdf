package testing;

import evvenix.LikeUnitManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Assert;
import org.junit.Test;

public class LikeUnitManagerTest {

	/**
	 * A removed pair goes both ways and stays out once saved and loaded again.
	 */
	@Test
	public void removeSaveLoad_Test() throws Exception {
		Path file = Paths.get(LikeUnitManager.class.getResource("likeunits.properties").toURI());
		byte[] shipped = Files.readAllBytes(file);
		LikeUnitManager manager = new LikeUnitManager();
		try {
			manager.addConversion("horse", "cow", 3);
			manager.removeConversion("horse", "cow");
			manager.saveLikeUnits();
			manager.loadLikeUnits();
			Assert.assertNull(LikeUnitManager.getConversionFactor("horse", "cow"));
			Assert.assertNull(LikeUnitManager.getConversionFactor("cow", "horse"));
		} finally {
			Files.write(file, shipped);
			manager.addConversion("horse", "cow", 3);
		}
	}
}
