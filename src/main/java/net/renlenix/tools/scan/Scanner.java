package net.renlenix.tools.scan;

import io.github.lukehutch.fastclasspathscanner.FastClasspathScanner;
import io.github.lukehutch.fastclasspathscanner.scanner.ScanResult;

import java.util.List;

/**
 * This facade runs a single classpath scan that all queries share.
 */
public final class Scanner
{
   private static FastClasspathScanner scanner;
   private static ScanResult scanResult;
   
   static
   {
      // Method and field annotation indexing must be enabled before the scan. Otherwise the method
      // and field annotation queries below find nothing.
      scanner = new FastClasspathScanner().enableMethodAnnotationIndexing().enableFieldAnnotationIndexing();
      // The scan runs once, when the class is first used, and its cost falls on that first call.
      // Classes that appear later are not seen.
      scanResult = scanner.scan();
   }
   
   /**
    * Instantiates a new scanner.
    */
   private Scanner()
   {
      // just a facade, not object use
   }

   /**
    * Gets the names of all classes.
    *
    * @return the names of all classes
    */
   public static List<String> getNamesOfAllClasses()
   {
      return scanResult.getNamesOfAllClasses();
   }

   /**
    * Gets the names of classes with annotations.
    *
    * @param annotations the annotations
    * @return the names of classes with annotations any of
    */
   public static List<String> getNamesOfClassesWithAnnotationsAnyOf(Class<?>... annotations)
   {
      // A class matches if it carries at least one of the given annotations.
      return scanResult.getNamesOfClassesWithAnnotationsAnyOf(annotations);
   }

   /**
    * Gets the names of classes with annotations.
    *
    * @param annotations the annotations
    * @return the names of classes with annotations any of
    */
   public static List<String> getNamesOfClassesWithAnnotationsAnyOf(String... annotations)
   {
      return scanResult.getNamesOfClassesWithAnnotationsAnyOf(annotations);
   }

   /**
    * Gets the names of classes with all annotations.
    *
    * @param annotations the annotations
    * @return the names of classes with annotations all of
    */
   public static List<String> getNamesOfClassesWithAnnotationsAllOf(String... annotations)
   {
      // A class matches only if it carries every given annotation.
      return scanResult.getNamesOfClassesWithAnnotationsAllOf(annotations);
   }

   /**
    * Gets the names of classes with all annotations.
    *
    * @param annotations the annotations
    * @return the names of classes with annotations all of
    */
   public static List<String> getNamesOfClassesWithAnnotationsAllOf(Class<?>... annotations)
   {
      return scanResult.getNamesOfClassesWithAnnotationsAllOf(annotations);
   }

   /**
    * Gets the names of classes implementing the Class.
    *
    * @param baseClass the base class
    * @return the names of classes implementing
    */
   public static List<String> getNamesOfClassesImplementing(Class<?> baseClass)
   {
      // This query is for interfaces. For class hierarchies, use getNamesOfSubclassesOf.
      return scanResult.getNamesOfClassesImplementing(baseClass);
   }

   /**
    * Gets the names of classes implementing a Class with the name given.
    *
    * @param name the name of the base class 
    * @return the names of classes implementing
    */
   public static List<String> getNamesOfClassesImplementing(String name)
   {
      // The string variants take fully qualified class names.
      return scanResult.getNamesOfClassesImplementing(name);
   }

   /**
    * Gets the names of classes with annotation.
    *
    * @param name the name of the annotation 
    * @return the names of classes with annotation
    */
   public static List<String> getNamesOfClassesWithAnnotation(String name)
   {
      return scanResult.getNamesOfClassesWithAnnotation(name);
   }

   /**
    * Gets the names of classes with annotation.
    *
    * @param annotation the annotation
    * @return the names of classes with annotation
    */
   public static List<String> getNamesOfClassesWithAnnotation(Class<?> annotation)
   {
      return scanResult.getNamesOfClassesWithAnnotation(annotation);
   }

   /**
    * Gets the names of subclasses.
    *
    * @param baseClass the base class
    * @return the names of subclasses
    */
   public static List<String> getNamesOfSubclassesOf(Class<?> baseClass)
   {
      return scanResult.getNamesOfSubclassesOf(baseClass);
   }

   /**
    * Gets the names of subclasses.
    *
    * @param baseClass the base class
    * @return the names of subclasses
    */
   public static List<String> getNamesOfSubclassesOf(String baseClass)
   {
      return scanResult.getNamesOfSubclassesOf(baseClass);
   }

   /**
    * Gets the names of classes with field annotation.
    *
    * @param fieldAnnotation the field annotation
    * @return the names of classes with field annotation
    */
   public static List<String> getNamesOfClassesWithFieldAnnotation(Class<?> fieldAnnotation)
   {
      // This query relies on the field annotation indexing enabled at scan time.
      return scanResult.getNamesOfClassesWithFieldAnnotation(fieldAnnotation);
   }
   
   /**
    * Gets the names of classes with field annotation.
    *
    * @param fieldAnnotation the field annotation
    * @return the names of classes with field annotation
    */
   public static List<String> getNamesOfClassesWithFieldAnnotation(String fieldAnnotation)
   {
      return scanResult.getNamesOfClassesWithFieldAnnotation(fieldAnnotation);
   }
   
   /**
    * Gets the names of classes with method annotation.
    *
    * @param methodAnnotation the method annotation
    * @return the names of classes with method annotation
    */
   public static List<String> getNamesOfClassesWithMethodAnnotation(Class<?> methodAnnotation)
   {
      // This query relies on the method annotation indexing enabled at scan time.
      return scanResult.getNamesOfClassesWithMethodAnnotation(methodAnnotation);
   }
   
   /**
    * Gets the names of classes with method annotation.
    *
    * @param methodAnnotation the method annotation
    * @return the names of classes with method annotation
    */
   public static List<String> getNamesOfClassesWithMethodAnnotation(String methodAnnotation)
   {
      return scanResult.getNamesOfClassesWithMethodAnnotation(methodAnnotation);
   }
}
