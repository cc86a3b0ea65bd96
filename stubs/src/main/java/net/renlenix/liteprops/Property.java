package net.renlenix.liteprops;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the maker's liteprops library, which is not available: an observable value whose
 * listeners are told when {@link #set(Object)} changes it.
 *
 * @param <T>
 *           the type of the value
 */
public class Property<T>
{
   /** The listeners. */
   private final List<ChangeListener<T>> listeners = new CopyOnWriteArrayList<>();

   /** The value. */
   private T value;

   /**
    * Instantiates a new property.
    *
    * @param value
    *           the initial value
    */
   public Property(T value)
   {
      this.value = value;
   }

   /**
    * Gets the value.
    *
    * @return the value
    */
   public T get()
   {
      return value;
   }

   /**
    * Sets the value and tells the listeners when it changed.
    *
    * @param newValue
    *           the new value
    */
   public void set(T newValue)
   {
      T oldValue = value;
      value = newValue;
      if (!Objects.equals(oldValue, newValue))
      {
         for (ChangeListener<T> listener : listeners)
         {
            listener.changed(oldValue, newValue);
         }
      }
   }

   /**
    * Adds a listener told of every later change.
    *
    * @param listener
    *           the listener
    */
   public void addListener(ChangeListener<T> listener)
   {
      listeners.add(listener);
   }
}
