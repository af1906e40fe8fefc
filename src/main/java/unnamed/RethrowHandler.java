/*
 * An error handler that recovers nothing: it throws back the very exception it receives.
 */
package unnamed;

public final class RethrowHandler<T> implements ErrorHandler4<T> {
   @Override
   public final Object handle(WrappedIOException2 ex) throws WrappedIOException2 {
      throw ex;
   }
}
