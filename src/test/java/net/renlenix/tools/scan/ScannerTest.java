package net.renlenix.tools.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/**
 * Tests the classpath queries on the classes declared here.
 */
public class ScannerTest
{
   /** An annotation for classes, fields and methods. */
   @Retention(RetentionPolicy.RUNTIME)
   public @interface Marked
   {
   }

   /** A second class annotation. */
   @Retention(RetentionPolicy.RUNTIME)
   public @interface Other
   {
   }

   /** An interface to implement. */
   public interface Shape
   {
   }

   /** A class to extend. */
   public static class Base
   {
   }

   /** A class with both annotations, a superclass and an interface. */
   @Marked
   @Other
   public static class Circle extends Base implements Shape
   {
   }

   /** A class with one annotation. */
   @Marked
   public static class Square
   {
   }

   /** A class with an annotated field. */
   public static class WithField
   {
      /** The annotated field. */
      @Marked
      public int size;
   }

   /** A class with an annotated method. */
   public static class WithMethod
   {
      /** The annotated method. */
      @Marked
      public void draw()
      {
      }
   }

   /**
    * Asserts that a query found exactly the given classes, in any order.
    *
    * @param found
    *           the names found
    * @param expected
    *           the classes expected
    */
   private static void assertNames(List<String> found, Class<?>... expected)
   {
      Set<String> names = new HashSet<>();
      for (Class<?> type : expected)
      {
         names.add(type.getName());
      }
      assertEquals(names, new HashSet<>(found));
   }

   /**
    * All classes include the ones declared here.
    */
   @Test
   public void allClassesIncludeTestClasses()
   {
      assertTrue(Scanner.getNamesOfAllClasses().containsAll(Arrays.asList(Circle.class.getName(), Base.class.getName())));
   }

   /**
    * Classes with one, any and all of the annotations, by class and by name.
    */
   @Test
   public void findsAnnotatedClasses()
   {
      String marked = Marked.class.getName();
      String other = Other.class.getName();
      assertNames(Scanner.getNamesOfClassesWithAnnotation(Marked.class), Circle.class, Square.class);
      assertNames(Scanner.getNamesOfClassesWithAnnotation(marked), Circle.class, Square.class);
      assertNames(Scanner.getNamesOfClassesWithAnnotationsAnyOf(Marked.class, Other.class), Circle.class, Square.class);
      assertNames(Scanner.getNamesOfClassesWithAnnotationsAnyOf(marked, other), Circle.class, Square.class);
      assertNames(Scanner.getNamesOfClassesWithAnnotationsAllOf(Marked.class, Other.class), Circle.class);
      assertNames(Scanner.getNamesOfClassesWithAnnotationsAllOf(marked, other), Circle.class);
   }

   /**
    * Implementers of an interface, by class and by name.
    */
   @Test
   public void findsImplementers()
   {
      assertNames(Scanner.getNamesOfClassesImplementing(Shape.class), Circle.class);
      assertNames(Scanner.getNamesOfClassesImplementing(Shape.class.getName()), Circle.class);
   }

   /**
    * Subclasses of a class, by class and by name.
    */
   @Test
   public void findsSubclasses()
   {
      assertNames(Scanner.getNamesOfSubclassesOf(Base.class), Circle.class);
      assertNames(Scanner.getNamesOfSubclassesOf(Base.class.getName()), Circle.class);
   }

   /**
    * Classes with an annotated field, by class and by name.
    */
   @Test
   public void findsFieldAnnotations()
   {
      assertNames(Scanner.getNamesOfClassesWithFieldAnnotation(Marked.class), WithField.class);
      assertNames(Scanner.getNamesOfClassesWithFieldAnnotation(Marked.class.getName()), WithField.class);
   }

   /**
    * Classes with an annotated method, by class and by name.
    */
   @Test
   public void findsMethodAnnotations()
   {
      assertNames(Scanner.getNamesOfClassesWithMethodAnnotation(Marked.class), WithMethod.class);
      assertNames(Scanner.getNamesOfClassesWithMethodAnnotation(Marked.class.getName()), WithMethod.class);
   }
}
