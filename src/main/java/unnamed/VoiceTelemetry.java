/*
 * Tracks a single outstanding request to start KeyboardRecordingForegroundService, with all state
 * held in static fields. The start method bumps requestId, stores the callback, posts a 5 s
 * timeout on the main-looper handler, and passes the id to the service as an intent extra.
 * deliverResult answers only a matching id with a pending callback. The stop method bumps the id
 * so late results are ignored, cancels the timeout, clears all state without calling the pending
 * callback, and stops the service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lorleto.prirelia.keyboard.ime.KeyboardRecordingForegroundService;

public final class VoiceTelemetry {
   public static final VoiceTelemetry INSTANCE = new VoiceTelemetry();
   public static final Handler handler;
   public static BooleanCallback pendingCallback;
   public static long requestId;
   public static TimeoutTask timeoutTask;
   public static PendingSession pendingSession;
   public static KeyboardRecordingForegroundService recordingService;

   static {
      handler = new Handler(Looper.getMainLooper());
   }

   /**
    * Starts the recording service in the foreground for a new request, which replaces any earlier
    * one; the callback learns whether it came up, or false when it has not reported within 5 s.
    */
   public static void start(Context context, BooleanCallback callback) {
      TimeoutTask task = timeoutTask;
      if (task != null) {
         handler.removeCallbacks(task);
      }
      // Bumping the id makes earlier ids stale. For example, once requestId moves from 3 to 4, a
      // later deliverResult(3, ...) is ignored.
      requestId += 1L;
      pendingCallback = callback;
      pendingSession = null;
      timeoutTask = new TimeoutTask(requestId);
      handler.postDelayed(timeoutTask, 5000L);
      Intent intent = new Intent(context, KeyboardRecordingForegroundService.class);
      intent.putExtra("keyboard_recording_token", requestId);
      context.startForegroundService(intent);
   }

   // Delivers the result only for the current request and only once
   public static void deliverResult(long id, boolean success) {
      if (id == requestId && pendingCallback != null) {
         TimeoutTask task = timeoutTask;
         if (task != null) {
            handler.removeCallbacks(task);
         }

         timeoutTask = null;
         BooleanCallback callback = pendingCallback;
         // The callback is cleared before it is invoked, so a second result for the same id, or a
         // call made from inside the callback, finds nothing to deliver.
         pendingCallback = null;
         if (!success) {
            // A failed start drops the pending session, while a successful one keeps it.
            pendingSession = null;
         }

         if (callback != null) {
            callback.invoke(success);
         }
      }
   }

   public static void stop(Context context) {
      // Throws NullPointerException at once if context is null, before any state changes.
      context.getClass();
      // Bumping the id means any result still in flight for the stopped request fails the id check
      // in deliverResult.
      requestId += 1L;
      TimeoutTask task = timeoutTask;
      if (task != null) {
         handler.removeCallbacks(task);
      }

      timeoutTask = null;
      pendingCallback = null;
      pendingSession = null;
      recordingService = null;
      context.stopService(new Intent(context, KeyboardRecordingForegroundService.class));
   }
}
