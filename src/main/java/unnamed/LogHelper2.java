package unnamed;

import cn.jpush.android.helper.Logger;

/**
 * Logs a warning that joins a message and an error's text under the given tag.
 */
public final class LogHelper2 {
   public static void logError(String message, String tag, Throwable error) {
      StringBuilder sb = new StringBuilder(message);
      // The throwable's toString is appended directly after the message, with no separator; a null
      // error adds the text null.
      sb.append(error);
      Logger.w(tag, sb.toString());
   }
}
