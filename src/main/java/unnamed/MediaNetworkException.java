/*
 * Network error carrying a numeric error code and a type, built directly or from an IOException by
 * fromIOException, which picks the code from the exception's class and message.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import com.google.common.base.Ascii;

public class MediaNetworkException extends b3e {
   public final int type;

   public MediaNetworkException() {
      super(2008);
      this.type = 1;
   }

   public MediaNetworkException(int errorCode, IOException cause, String message) {
      // A 2000 code becomes 2001 here whatever the cause, and type is fixed at 1.
      super(errorCode == 2000 ? 2001 : errorCode, cause, message);
      this.type = 1;
   }

   public MediaNetworkException(IOException cause, int errorCode, int type) {
      super(errorCode == 2000 && type == 1 ? 2001 : errorCode, cause);
      this.type = type;
   }

   public static MediaNetworkException fromIOException(int type, IOException exception) {
      String message = exception.getMessage();
      int errorCode;
      // The order matters: SocketTimeoutException is itself an InterruptedIOException, so testing
      // it first keeps it from getting 1004.
      if (exception instanceof SocketTimeoutException) {
         errorCode = 2002;
      } else if (exception instanceof InterruptedIOException) {
         errorCode = 1004;
      } else if (message != null && Ascii.toLowerCase(message).matches("cleartext.*not permitted.*")) {
         errorCode = 2007;
      } else {
         errorCode = 2001;
      }

      if (errorCode == 2007) {
         return new efi(
            2007,
            exception,
            "Cleartext HTTP traffic not permitted. See https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted"
         );
      } else {
         return new MediaNetworkException(exception, errorCode, type);
      }
   }
}
