package net.renlenix.tools.configuration;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.renlenix.liteprops.BooleanProperty;
import net.renlenix.liteprops.DoubleProperty;
import net.renlenix.liteprops.FloatProperty;
import net.renlenix.liteprops.IntegerProperty;
import net.renlenix.liteprops.LongProperty;
import net.renlenix.liteprops.StringProperty;
import net.renlenix.utils.MultiMessages;
import net.renlenix.utils.exception.LntException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class Configuration.
 */
public class Configuration
{

   private static Logger logger = LoggerFactory.getLogger(Configuration.class);

   /** The Constant CONFIGURATION_FILE. */
   private static final String CONFIGURATION_FILE = System.getProperty("user.home") + "/.writekeeper.xml";

   /** The map. */
   private static Map<String, StringProperty> map = new HashMap<>();

   /** The loading. */
   private static boolean loading = false;

   /** The loading default. */
   private static boolean loadingDefault = false;

   /** The recursive. */
   private static boolean recursive = false;

   /**
    * Static initializers run in textual order, so map must stay declared above this block or
    * load() would fill a null map. The shutdown hook writes the configuration back when the JVM
    * exits normally.
    */
   static
   {
      // Load now, save at shutdown
      load();
      Runtime.getRuntime().addShutdownHook(new Thread()
      {
         @Override
         public void run()
         {
            save();
         }
      });
   }

   /**
    * Instantiates a new configuration.
    */
   private Configuration()
   {
      // no instance - utility class
   }

   /**
    * Load.
    */
   private static void load()
   {
      try
      {
        load(new FileInputStream(CONFIGURATION_FILE));
      }
      catch (FileNotFoundException e)
      {
         // A missing user file falls back to the bundled defaults resource, unless the defaults
         // are already being loaded.
         if (!loadingDefault)
         {
            loadDefaults();
         }
         else
         {
            new LntException("File not found : " + CONFIGURATION_FILE, e);
         }
      }
   }

   /**
    * Load defaults.
    */
   private static void loadDefaults()
   {
      loadingDefault = true;
      // getResourceAsStream gives null when the resource is absent, and load(InputStream) then
      // leaves the map empty.
      InputStream stream = Configuration.class.getResourceAsStream("/configuration/defaults.xml");
      load(stream);
      loadingDefault = false;
   }

   /**
    * Load.
    *
    * @param stream
    *           the stream
    */
   private static final void load(InputStream stream)
   {
      // While this flag is set, save() does nothing, so the file is never written from a partly
      // read map.
      loading = true;
      if (stream != null)
      {
         ConfigurationParser parser = new ConfigurationParser();
         parser.load(stream);
      }
      loading = false;
   }

   /**
    * Save.
    */
   public static void save()
   {
      if (!loading)
      {
         // Only the key set is handed over. Every key ever requested through
         // getConfigurationValueProperty is included, even if its value is still empty.
         ConfigurationWriter writer = new ConfigurationWriter(map.keySet());
         writer.write(CONFIGURATION_FILE);
      }
   }

   /**
    * Gets the configuration value property.
    *
    * @param base
    *           the base name
    * @param value
    *           the value name
    * @return the configuration value property
    */
   public static final StringProperty getConfigurationValueProperty(String base, String value)
   {
      // The key is base and value joined by a colon, e.g. "window" and "width" give
      // "window:width".
      return getConfigurationValueProperty(base + ":" + value);
   }

   /**
    * Gets the configuration value property.
    *
    * @param key
    *           the value key
    * @return the configuration value property
    */
   public static final StringProperty getConfigurationValueProperty(String key)
   {
      // An empty property is created on first request, so listeners attached now also see later
      // sets. The key then also takes part in save().
      StringProperty prop = map.get(key);
      if (prop == null)
      {
         prop = new StringProperty("");
         map.put(key, prop);
      }
      return prop;
   }

   /**
    * Gets the configuration value.
    *
    * @param base
    *           the base name
    * @param value
    *           the value name
    * @return the configuration value
    */
   public static final String getConfigurationValue(String base, String value)
   {
      return getConfigurationValue(base + ":" + value);
   }

   /**
    * Gets the configuration value.
    *
    * @param key
    *           the value key
    * @return the configuration value
    */
   public static final String getConfigurationValue(String key)
   {
      StringProperty prop = map.get(key);
      // A stored empty string is not null, so it hides the message default. Only a missing or null
      // entry falls through.
      String value = prop == null ? null : prop.get();
      if (value == null)
      {
         value = MultiMessages.get("Configuration." + key);
         // A message lookup that returns its own key is treated as having no value. This method
         // never returns null; it returns "" instead.
         if (("Configuration." + key).equals(value))
         {
            value = null;
         }
      }
      return value == null ? "" : value;
   }

   /**
    * Sets the configuration value.
    *
    * @param base
    *           the base name
    * @param value
    *           the value name
    * @param val
    *           the value content
    */
   public static final void setConfigurationValue(String base, String value, String val)
   {
      setConfigurationValue(base + ":" + value, val);
   }

   /**
    * Sets the configuration value.
    *
    * @param key
    *           the value key
    * @param val
    *           the value content
    */
   public static final void setConfigurationValue(String key, String val)
   {
      setConfigurationValue(key, val, true);
   }

   /**
    * Sets the configuration value.
    *
    * @param key
    *           the value key
    * @param val
    *           the value content
    * @param save
    *           save the configuration
    */
   public static final void setConfigurationValue(String key, String val, boolean save)
   {
      // Unless save is false, every set rewrites the whole configuration file.
      StringProperty prop = map.get(key);
      if (prop == null)
      {
         prop = new StringProperty(val);
         map.put(key, prop);
      }
      else
      {
         prop.set(val);
      }
      if (save)
      {
         save();
      }
   }

   /**
    * Associate a DoubleProperty with a configuration value.
    *
    * @param property
    *           the property to update
    * @param key
    *           the value name
    */
   public static void associateProperty(final DoubleProperty property, final String key)
   {
      // The write-back triggers the string property listener below, which sets this property
      // again. The shared recursive flag stops that second change from writing back once more.
      property.addListener((oldValue, newValue) ->
         {
            if (!recursive)
            {
               recursive = true;
               setConfigurationValue(key, newValue.toString());
               recursive = false;
            }
         });

      final StringProperty stringProperty = getConfigurationValueProperty(key);
      stringProperty.addListener((oldValue, newValue) -> property.set(Double.parseDouble(newValue)));
      // The initial copy parses the stored text. An empty or non-numeric value throws
      // NumberFormatException here, so the key needs a numeric value before association.
      property.set(Double.parseDouble(stringProperty.get()));
   }

   /**
    * Associate an IntegerProperty with a configuration value.
    *
    * @param property
    *           the property to update
    * @param key
    *           the value name
    */
   public static void associateProperty(final IntegerProperty property, final String key)
   {
      property.addListener((oldValue, newValue) ->
         {
            if (!recursive)
            {
               recursive = true;
               setConfigurationValue(key, newValue.toString());
               recursive = false;
            }
         });

      final StringProperty stringProperty = getConfigurationValueProperty(key);
      stringProperty.addListener((oldValue, newValue) -> property.set(Integer.parseInt(newValue)));
      // As with doubles, an empty value makes parseInt throw during association.
      property.set(Integer.parseInt(stringProperty.get()));
   }

   /**
    * Associate a LongProperty with a configuration value.
    *
    * @param property
    *           the property to update
    * @param key
    *           the value name
    */
   public static void associateProperty(final LongProperty property, final String key)
   {
      property.addListener((oldValue, newValue) ->
         {
            if (!recursive)
            {
               recursive = true;
               setConfigurationValue(key, newValue.toString());
               recursive = false;
            }
         });

      final StringProperty stringProperty = getConfigurationValueProperty(key);
      stringProperty.addListener((oldValue, newValue) -> property.set(Long.parseLong(newValue)));
      property.set(Long.parseLong(stringProperty.get()));
   }

   /**
    * Associate a FloatProperty with a configuration value.
    *
    * @param property
    *           the property to update
    * @param key
    *           the value name
    */
   public static void associateProperty(final FloatProperty property, final String key)
   {
      property.addListener((oldValue, newValue) ->
         {
            if (!recursive)
            {
               recursive = true;
               setConfigurationValue(key, newValue.toString());
               recursive = false;
            }
         });

      final StringProperty stringProperty = getConfigurationValueProperty(key);
      stringProperty.addListener((oldValue, newValue) -> property.set(Float.parseFloat(newValue)));
      property.set(Float.parseFloat(stringProperty.get()));
   }

   /**
    * Associate a BooleanProperty with a configuration value.
    *
    * @param property
    *           the property to update
    * @param key
    *           the value name
    */
   public static void associateProperty(final BooleanProperty property, final String key)
   {
      property.addListener((oldValue, newValue) ->
         {
            if (!recursive)
            {
               recursive = true;
               setConfigurationValue(key, newValue.toString());
               recursive = false;
            }
         });

      final StringProperty stringProperty = getConfigurationValueProperty(key);
      stringProperty.addListener((oldValue, newValue) -> property.set(Boolean.parseBoolean(newValue)));
      // parseBoolean never throws. Empty or unknown text gives false.
      property.set(Boolean.parseBoolean(stringProperty.get()));
   }

   /**
    * Associate a StringProperty with a configuration value.
    *
    * @param property
    *           the property to update
    * @param key
    *           the value name
    */
   public static void associateProperty(final StringProperty property, final String key)
   {
      property.addListener((oldValue, newValue) ->
         {
            if (!recursive)
            {
               recursive = true;
               setConfigurationValue(key, newValue.toString());
               recursive = false;
            }
         });

      final StringProperty stringProperty = getConfigurationValueProperty(key);
      stringProperty.addListener((oldValue, newValue) -> property.set(newValue));
      // Strings need no parsing, so an empty stored value is copied as is.
      property.set(stringProperty.get());
   }

   /**
    * Gets raw value of a configuration key.
    *
    * @param key
    *           the key
    * @return the value
    */
   private static String getValue(String key)
   {
      // Unlike getConfigurationValue, an existing map entry always wins here, even when it holds
      // null. A message that echoes its key is returned unchanged.
      String val = MultiMessages.get("Configuration." + key);
      StringProperty prop = map.get(key);
      if (prop != null)
      {
         val = prop.get();
      }
      return val;
   }

   /**
    * Gets the integer value from a configuration value.
    *
    * @param key
    *           the value name
    * @param defaultValue
    *           the default value
    * @return the integer value
    */
   public static int getInteger(String key, int defaultValue)
   {
      String val = getValue(key);
      int ret = defaultValue;
      try
      {
         ret = Integer.parseInt(val);
      }
      catch (NumberFormatException e)
      {
         // A warning is logged only when the default is 0. Any other default is returned silently
         // on bad input.
         if (defaultValue == 0)
         {
            logger.warn("Bad integer found : " + val, e);
         }
      }
      return ret;
   }

   /**
    * Gets the double value from a configuration value.
    *
    * @param key
    *           the value name
    * @param defaultValue
    *           the default value
    * @return the double value
    */
   public static double getDouble(String key, int defaultValue)
   {
      String val = getValue(key);
      double ret = defaultValue;
      try
      {
         ret = Double.parseDouble(val);
      }
      catch (NumberFormatException e)
      {
         if (defaultValue == 0)
         {
            logger.warn("Bad double found : " + val, e);
         }
      }
      return ret;
   }

   /**
    * Gets the boolean value from a configuration value.
    *
    * @param key
    *           the value name
    * @param defaultValue
    *           the default value
    * @return the boolean value
    */
   public static boolean getBoolean(String key, boolean defaultValue)
   {
      String val = getValue(key);
      boolean ret = defaultValue;
      try
      {
         if (!"true".equalsIgnoreCase(val) && !"false".equalsIgnoreCase(val))
         {
            throw new NumberFormatException(val);
         }
         ret = Boolean.parseBoolean(val);
      }
      catch (NumberFormatException e)
      {
         logger.warn("Bad boolean found : " + val, e);
      }
      return ret;
   }


}
