package net.renlenix.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Stand-in for the maker's utils library, which is not available: looks messages up in the
 * resource bundle {@code messages} on the classpath.
 */
public final class MultiMessages
{
   /**
    * Instantiates a new multi messages.
    */
   private MultiMessages()
   {
      // no instance - utility class
   }

   /**
    * Gets the message of a key.
    *
    * @param key
    *           the message key
    * @return the message, or the key itself where the bundle or the key is missing
    */
   public static String get(String key)
   {
      try
      {
         return ResourceBundle.getBundle("messages").getString(key);
      }
      catch (MissingResourceException e)
      {
         return key;
      }
   }
}
