/*
 * Message handler bound to the current thread's looper, or to the main looper when the thread has
 * none. For message code 1 it checks Play services availability against a minimum version. For
 * some statuses it then posts an error notification carrying a resolution intent.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("HandlerLeak")
public final class GoogleApiErrorHandler extends MainThreadHandler2 {

   public final GoogleApiAvailability apiAvailability;
   public final Context appContext;

   public GoogleApiErrorHandler(GoogleApiAvailability apiAvailability, Context context) {
      super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
      this.apiAvailability = apiAvailability;
      this.appContext = context.getApplicationContext();
   }

   @Override
   public final void handleMessage(Message msg) {
      int messageType = msg.what;
      // Any other code goes to l2.e with the code in the text, and no availability check runs.
      if (messageType != 1) {
         io.sentry.android.core.l2.e("GoogleApiAvailability", "Don't know how to handle this message: " + messageType);
      } else {
         int minApkVersion = ApiVersions.MIN_APK_VERSION;
         int status = apiAvailability.isAvailable(this.appContext, minApkVersion);
         AtomicBoolean flag = PlayServicesState.FLAG;
         // Only statuses 1, 2, 3 and 9 lead to a notification; every other status does nothing.
         if (status != 1 && status != 2 && status != 3 && status != 9) {
            ;
         } else {
            Intent errorResolutionIntent = apiAvailability.getErrorResolutionIntent(status, "",
                  this.appContext);
            PendingIntent pendingIntent = null;
            // When no resolution intent exists, the notification is still shown, with a null
            // PendingIntent.
            if (errorResolutionIntent != null) {
               pendingIntent = PendingIntent.getActivity(this.appContext, 0, errorResolutionIntent, 201326592);
            }

            apiAvailability.showErrorNotification(this.appContext, status, pendingIntent);
         }
      }
   }
}
