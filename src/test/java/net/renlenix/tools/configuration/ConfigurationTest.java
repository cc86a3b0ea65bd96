package net.renlenix.tools.configuration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import net.renlenix.liteprops.BooleanProperty;
import net.renlenix.liteprops.IntegerProperty;
import net.renlenix.liteprops.StringProperty;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests the configuration started without a user file, on the test defaults and messages.
 */
public class ConfigurationTest
{
   /** The user configuration file. */
   private static File file;

   /**
    * Points user.home at an empty folder before the configuration loads.
    */
   @BeforeClass
   public static void setUpHome()
   {
      File home = new File(System.getProperty("user.home"), "defaults");
      home.mkdirs();
      file = new File(home, ".writekeeper.xml");
      file.delete();
      System.setProperty("user.home", home.getPath());
   }

   /**
    * Reads the saved user file.
    *
    * @return the saved keys and values
    * @throws IOException
    *            when the file can't be read
    */
   private static Properties saved() throws IOException
   {
      Properties properties = new Properties();
      try (InputStream stream = new FileInputStream(file))
      {
         properties.loadFromXML(stream);
      }
      return properties;
   }

   /**
    * Without a user file the classpath defaults are loaded.
    */
   @Test
   public void loadsDefaultsWithoutUserFile()
   {
      assertEquals("Defaults", Configuration.getConfigurationValue("window:title"));
   }

   /**
    * A stored value, else the message default, else "".
    */
   @Test
   public void readsStoredValueThenMessageThenEmpty()
   {
      assertEquals("800", Configuration.getConfigurationValue("window", "width"));
      assertEquals("Keep writing", Configuration.getConfigurationValue("motto"));
      assertEquals("", Configuration.getConfigurationValue("nothing"));
   }

   /**
    * A set rewrites the whole file, a set without save leaves it, save writes it.
    *
    * @throws IOException
    *            when the file can't be read
    */
   @Test
   public void setSavesWholeFileUnlessToldNot() throws IOException
   {
      Configuration.setConfigurationValue("window", "height", "600");
      assertEquals("600", saved().getProperty("window:height"));
      assertEquals("800", saved().getProperty("window:width"));

      byte[] before = Files.readAllBytes(file.toPath());
      Configuration.setConfigurationValue("window:height", "700", false);
      assertArrayEquals(before, Files.readAllBytes(file.toPath()));
      assertEquals("700", Configuration.getConfigurationValue("window:height"));

      Configuration.save();
      assertEquals("700", saved().getProperty("window:height"));
   }

   /**
    * The one property of a key sees every later set.
    */
   @Test
   public void propertyListenerSeesLaterSet()
   {
      StringProperty property = Configuration.getConfigurationValueProperty("observed", "key");
      List<String> seen = new ArrayList<>();
      property.addListener((oldValue, newValue) -> seen.add(newValue));
      Configuration.setConfigurationValue("observed:key", "first", false);
      assertSame(property, Configuration.getConfigurationValueProperty("observed:key"));
      assertEquals(Arrays.asList("first"), seen);
   }

   /**
    * A numeric property is kept in step both ways, and its change is saved.
    *
    * @throws IOException
    *            when the file can't be read
    */
   @Test
   public void associatedIntegerPropertyFollowsBothWays() throws IOException
   {
      IntegerProperty zoom = new IntegerProperty(0);
      Configuration.associateProperty(zoom, "zoom");
      assertEquals(Integer.valueOf(3), zoom.get());

      zoom.set(4);
      assertEquals("4", Configuration.getConfigurationValue("zoom"));
      assertEquals("4", saved().getProperty("zoom"));

      Configuration.setConfigurationValue("zoom", "5", false);
      assertEquals(Integer.valueOf(5), zoom.get());
   }

   /**
    * Boolean and String properties take an empty value without parsing errors.
    */
   @Test
   public void associatedBooleanAndStringPropertiesTakeEmptyValue()
   {
      BooleanProperty flag = new BooleanProperty(true);
      Configuration.associateProperty(flag, "unset:flag");
      assertFalse(flag.get());

      StringProperty text = new StringProperty("text");
      Configuration.associateProperty(text, "unset:text");
      assertEquals("", text.get());
      text.set("typed");
      assertEquals("typed", Configuration.getConfigurationValue("unset:text"));
   }

   /**
    * Typed reads give the stored value, and the default for a bad or missing one.
    */
   @Test
   public void typedReadsFallBackToDefault()
   {
      assertEquals(12, Configuration.getInteger("count", 5));
      assertEquals(5, Configuration.getInteger("broken", 5));
      assertEquals(5, Configuration.getInteger("missing", 5));

      assertTrue(Configuration.getBoolean("dark", false));
      assertTrue(Configuration.getBoolean("broken", true));
      assertTrue(Configuration.getBoolean("missing", true));
   }
}
