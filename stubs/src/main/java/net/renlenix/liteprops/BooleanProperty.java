package net.renlenix.liteprops;

/**
 * Stand-in for the maker's liteprops library, which is not available: a property holding
 * a Boolean.
 */
public class BooleanProperty extends Property<Boolean>
{
   /**
    * Instantiates a new property.
    *
    * @param value
    *           the initial value
    */
   public BooleanProperty(Boolean value)
   {
      super(value);
   }
}
