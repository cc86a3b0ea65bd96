package net.renlenix.tools.configuration;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads a configuration file in the XML properties format into the {@link Configuration}.
 */
public class ConfigurationParser
{

   /** The logger. */
   private static Logger logger = LoggerFactory.getLogger(ConfigurationParser.class);

   /**
    * Loads every key and value of the stream into the configuration. A stream that can't be read
    * is logged and leaves the configuration as it was.
    *
    * @param stream
    *           the stream, closed afterwards
    */
   public void load(InputStream stream)
   {
      Properties properties = new Properties();
      try (InputStream in = stream)
      {
         properties.loadFromXML(in);
      }
      catch (IOException e)
      {
         logger.error("Configuration can't be read", e);
         return;
      }
      for (String key : properties.stringPropertyNames())
      {
         Configuration.setConfigurationValue(key, properties.getProperty(key), false);
      }
   }
}
