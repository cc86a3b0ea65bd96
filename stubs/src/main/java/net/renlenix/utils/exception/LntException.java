package net.renlenix.utils.exception;

/**
 * Stand-in for the maker's utils library, which is not available: the exception of its callers.
 */
public class LntException extends Exception
{
   /** The serial version UID. */
   private static final long serialVersionUID = 1L;

   /**
    * Instantiates a new exception.
    *
    * @param message
    *           the message
    * @param cause
    *           the cause
    */
   public LntException(String message, Throwable cause)
   {
      super(message, cause);
   }
}
