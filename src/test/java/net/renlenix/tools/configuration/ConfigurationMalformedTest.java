package net.renlenix.tools.configuration;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests a start on a user file that is not a configuration.
 */
public class ConfigurationMalformedTest
{
   /**
    * Writes a malformed user file before the configuration loads.
    *
    * @throws IOException
    *            when the file can't be written
    */
   @BeforeClass
   public static void writeMalformedFile() throws IOException
   {
      File home = new File(System.getProperty("user.home"), "malformed");
      home.mkdirs();
      Files.write(new File(home, ".writekeeper.xml").toPath(), "<properties><entry".getBytes("UTF-8"));
      System.setProperty("user.home", home.getPath());
   }

   /**
    * The malformed file is logged, not thrown, and neither it nor the defaults fill the map.
    */
   @Test
   public void malformedFileLeavesMapEmpty()
   {
      assertEquals("", Configuration.getConfigurationValue("window:title"));
   }
}
