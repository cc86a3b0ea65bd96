package net.renlenix.liteprops;

/**
 * Stand-in for the maker's liteprops library, which is not available: a listener told of each
 * change of a {@link Property}.
 *
 * @param <T>
 *           the type of the value
 */
@FunctionalInterface
public interface ChangeListener<T>
{
   /**
    * Called after the value of a property changed.
    *
    * @param oldValue
    *           the value before the change
    * @param newValue
    *           the value after the change
    */
   void changed(T oldValue, T newValue);
}
