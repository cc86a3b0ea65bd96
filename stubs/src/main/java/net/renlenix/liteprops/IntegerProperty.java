package net.renlenix.liteprops;

/**
 * Stand-in for the maker's liteprops library, which is not available: a property holding
 * an Integer.
 */
public class IntegerProperty extends Property<Integer>
{
   /**
    * Instantiates a new property.
    *
    * @param value
    *           the initial value
    */
   public IntegerProperty(Integer value)
   {
      super(value);
   }
}
