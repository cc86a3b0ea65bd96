package net.renlenix.liteprops;

/**
 * Stand-in for the maker's liteprops library, which is not available: a property holding
 * a Float.
 */
public class FloatProperty extends Property<Float>
{
   /**
    * Instantiates a new property.
    *
    * @param value
    *           the initial value
    */
   public FloatProperty(Float value)
   {
      super(value);
   }
}
