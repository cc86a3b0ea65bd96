package net.renlenix.liteprops;

/**
 * Stand-in for the maker's liteprops library, which is not available: a property holding
 * a Double.
 */
public class DoubleProperty extends Property<Double>
{
   /**
    * Instantiates a new property.
    *
    * @param value
    *           the initial value
    */
   public DoubleProperty(Double value)
   {
      super(value);
   }
}
