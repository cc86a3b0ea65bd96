package net.renlenix.tools.configuration;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests that a start finds what the last one saved, in the user file that it wrote.
 */
public class ConfigurationRestartTest
{
   /**
    * The first start, in a JVM of its own: sets one value that is saved and one that is not.
    *
    * @param args
    *           unused
    */
   public static void main(String[] args)
   {
      Configuration.setConfigurationValue("saved", "1");
      Configuration.setConfigurationValue("unsaved", "2", false);
   }

   /**
    * Runs the first start and lets its JVM exit, then points this JVM at the same home.
    *
    * @throws Exception
    *            when the first start can't run
    */
   @BeforeClass
   public static void runFirstStart() throws Exception
   {
      File home = new File(System.getProperty("user.home"), "restart");
      home.mkdirs();
      new File(home, ".writekeeper.xml").delete();
      Process first = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
            "-Duser.home=" + home.getAbsolutePath(), "-cp", System.getProperty("java.class.path"),
            ConfigurationRestartTest.class.getName()).inheritIO().start();
      assertEquals(0, first.waitFor());
      System.setProperty("user.home", home.getPath());
   }

   /**
    * The next start reads the value saved at once and the one saved at exit.
    */
   @Test
   public void nextStartFindsSavedValues()
   {
      assertEquals("1", Configuration.getConfigurationValue("saved"));
      assertEquals("2", Configuration.getConfigurationValue("unsaved"));
   }
}
