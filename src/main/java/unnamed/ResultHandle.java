/*
 * Pairs a PendingIntentInfo with an int code, passing the handle to Preconditions5.checkNotNull
 * before storing it.
 */
package unnamed;

public final class ResultHandle {
   public final PendingIntentInfo handle;
   public final int code;

   public ResultHandle(PendingIntentInfo nativeHandle, int code) {
      Preconditions5.checkNotNull(nativeHandle);
      this.handle = nativeHandle;
      this.code = code;
   }
}
