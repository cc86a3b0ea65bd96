package net.renlenix.tools.example;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.renlenix.liteprops.IntegerProperty;
import net.renlenix.tools.configuration.Configuration;
import net.renlenix.tools.scan.Scanner;

/**
 * Uses the library as a caller would: sets and reads settings, and finds an annotated class.
 */
public class Example
{
   /** Marks the classes that the example looks for. */
   @Retention(RetentionPolicy.RUNTIME)
   public @interface Greeter
   {
   }

   /** The class that the example finds. */
   @Greeter
   public static class Hello
   {
   }

   /**
    * Runs the example.
    *
    * @param args
    *           unused
    * @throws Exception
    *            when the saved file can't be read
    */
   public static void main(String[] args) throws Exception
   {
      Configuration.setConfigurationValue("window", "title", "My notes");
      Configuration.setConfigurationValue("window:width", "800");
      System.out.println("window:title = " + Configuration.getConfigurationValue("window", "title"));
      System.out.println("window:width as an integer = " + Configuration.getInteger("window:width", 640));

      IntegerProperty width = new IntegerProperty(0);
      Configuration.associateProperty(width, "window:width");
      width.set(1024);
      System.out.println("bound property set to 1024, stored: " + Configuration.getConfigurationValue("window:width"));

      System.out.println("Saved file:");
      System.out.println(new String(Files.readAllBytes(Paths.get(System.getProperty("user.home"), ".writekeeper.xml")),
            "UTF-8"));

      System.out.println("Classes with @Greeter: " + Scanner.getNamesOfClassesWithAnnotation(Greeter.class));
   }
}
