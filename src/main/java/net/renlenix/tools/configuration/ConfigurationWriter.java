package net.renlenix.tools.configuration;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes configuration keys with their values to a file in the XML properties format.
 */
public class ConfigurationWriter
{

   /** The logger. */
   private static Logger logger = LoggerFactory.getLogger(ConfigurationWriter.class);

   /** The keys to write. */
   private final Collection<String> keys;

   /**
    * Instantiates a new configuration writer.
    *
    * @param keys
    *           the keys to write
    */
   public ConfigurationWriter(Collection<String> keys)
   {
      this.keys = keys;
   }

   /**
    * Writes every key with its configuration value to the file. A file that can't be written is
    * logged.
    *
    * @param fileName
    *           the file name
    */
   public void write(String fileName)
   {
      Properties properties = new Properties();
      for (String key : keys)
      {
         properties.setProperty(key, Configuration.getConfigurationValue(key));
      }
      try (OutputStream stream = new FileOutputStream(fileName))
      {
         properties.storeToXML(stream, null);
      }
      catch (IOException e)
      {
         logger.error("Configuration can't be written : " + fileName, e);
      }
   }
}
