package net.renlenix.liteprops;

/**
 * Stand-in for the maker's liteprops library, which is not available: a property holding
 * a Long.
 */
public class LongProperty extends Property<Long>
{
   /**
    * Instantiates a new property.
    *
    * @param value
    *           the initial value
    */
   public LongProperty(Long value)
   {
      super(value);
   }
}
