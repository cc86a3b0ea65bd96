package net.renlenix.liteprops;

/**
 * Stand-in for the maker's liteprops library, which is not available: a property holding
 * a String.
 */
public class StringProperty extends Property<String>
{
   /**
    * Instantiates a new property.
    *
    * @param value
    *           the initial value
    */
   public StringProperty(String value)
   {
      super(value);
   }
}
