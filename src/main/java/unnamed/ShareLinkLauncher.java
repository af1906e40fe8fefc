/*
 * Opens the system share chooser for a text message and logs each stage under one random attempt
 * id. At start it logs the device and app versions, then the text in numbered parts. When the
 * context resolves to an Activity, a ShareChooserObserver is registered on its application with a
 * timeout. A broadcast PendingIntent to ShareLinkChosenReceiver is attached to the chooser when
 * one can be created, and it is cancelled on failure or after a delay. A failure while setting up
 * the observer or the callback is logged and falls back to a simpler chooser instead of stopping
 * the share.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lorleto.prirelia.common.ui.note.share.ShareLinkChosenReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;
import kotlin.collections.CollectionsKt;

public final class ShareLinkLauncher {
    public static final void shareText(Context context, String message) {
        // attemptId links every log line of one share. startedAtMs uses elapsed realtime, so the
        // later elapsedMs value is not affected by changes to the wall clock.
        String attemptId = UUID.randomUUID().toString();
        long startedAtMs = SystemClock.elapsedRealtime();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", message);
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        String packageName = context.getPackageName();
        String appVersion = getAppVersionName(context, packageName);
        // Reads the version of a second installed package for the start log; getAppVersionName
        // returns "unknown" when that package is absent.
        String weChatVersion = getAppVersionName(context, "com.tencent.mm");
        StringBuilder startLog = new StringBuilder();
        startLog.append("attempt=").append(attemptId).append(" event=start action=").append(intent.getAction()).append(" type=").append(intent.getType()).append(" urlLength=").append(message.length()).append(" device=").append(manufacturer).append("/").append(model).append(" android=").append(release).append(" appVersion=").append(appVersion).append(" wechatVersion=").append(weChatVersion);
        String startMessage = startLog.toString();
        Timber.Forest startTree = Timber.Forest;
        startTree.k("ShareLink");
        startTree.d(startMessage);
        // The URL is logged in parts of at most 1000 characters
        ArrayList chunked = ojv.n0(1000, message);
        // When there are no chunks, one empty part is logged so that at least one url line
        // appears, as part=1/1; part numbers start at 1 and are followed by the total count.
        List parts = (List) (chunked.isEmpty() ? CollectionsKt.listOf("") : chunked);
        int index = 0;
        for (Object item : parts) {
            int partNumber = index + 1;
            // index becomes negative only after int overflow, which throwIndexOverflow reports as
            // an error.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String part = (String) item;
            StringBuilder partLog = new StringBuilder();
            partLog.append("attempt=").append(attemptId).append(" event=url part=").append(partNumber).append("/").append(parts.size()).append(" value=").append(part);
            String partMessage = partLog.toString();
            Timber.Forest partTree = Timber.Forest;
            partTree.k("ShareLink");
            partTree.d(partMessage);
            index = partNumber;
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Unwrap the context until an Activity is found
        Context walkContext = context;
        Activity activity;
        while (true) {
            if (walkContext instanceof ContextWrapper) {
                if (walkContext instanceof Activity) {
                    activity = (Activity) walkContext;
                    break;
                }
                Context baseContext = ((ContextWrapper) walkContext).getBaseContext();
                // The walk stops when a wrapper's base context is the wrapper itself, which
                // prevents an endless loop; if the chain ends without an Activity, activity is
                // null.
                if (baseContext != walkContext) {
                    walkContext = baseContext;
                    continue;
                }
            }
            activity = walkContext instanceof Activity ? (Activity) walkContext : null;
            break;
        }
        ShareChooserObserver activityObserver = null;
        Activity sourceActivity = activity;
        if (sourceActivity != null) {
            try {
                // Registering with the application gives the observer lifecycle callbacks for
                // every activity of the app, and its timeoutTask runs on the main thread after
                // 120000 ms, which is 2 minutes.
                ShareChooserObserver observer = new ShareChooserObserver(sourceActivity, attemptId, startedAtMs, mainHandler);
                sourceActivity.getApplication().registerActivityLifecycleCallbacks(observer);
                mainHandler.postDelayed(observer.timeoutTask, 120000L);
                activityObserver = observer;
            } catch (Throwable th) {
                // If this setup fails, only the error's class name is logged, and the share
                // continues with activityObserver still null.
                StringBuilder observerLog = new StringBuilder();
                observerLog.append("attempt=").append(attemptId).append(" event=observer_setup_failed error=").append(th.getClass().getSimpleName());
                String observerMessage = observerLog.toString();
                Timber.Forest observerTree = Timber.Forest;
                observerTree.k("ShareLink");
                observerTree.h(observerMessage);
            }
        }
        PendingIntent createdCallback = null;
        try {
            Intent intent2 = new Intent(context, ShareLinkChosenReceiver.class);
            // Each attempt gets its own data URI, which keeps the PendingIntents of different
            // attempts distinct even though they share request code 0 and the receiver component.
            intent2.setData(Uri.parse("prirelia-share-diagnostic://chosen/" + attemptId));
            // On SDK 31 and above a second flag is ORed in; below that, the flags are 1073741824
            // alone.
            createdCallback = PendingIntent.getBroadcast(context, 0, intent2, 1073741824 | (Build.VERSION.SDK_INT >= 31 ? 33554432 : 0));
        } catch (Throwable th2) {
            // Without a callback, the chooser is still shown, but no selection broadcast can
            // arrive for this attempt.
            StringBuilder callbackLog = new StringBuilder();
            callbackLog.append("attempt=").append(attemptId).append(" event=callback_setup_failed error=").append(th2.getClass().getSimpleName());
            String callbackMessage = callbackLog.toString();
            Timber.Forest callbackTree = Timber.Forest;
            callbackTree.k("ShareLink");
            callbackTree.h(callbackMessage);
        }
        PendingIntent callback = createdCallback;
        try {
            Intent chooser;
            if (callback != null) {
                try {
                    // The callback's IntentSender lets the system report the chosen target to
                    // ShareLinkChosenReceiver; if building this chooser throws, the callback is
                    // cancelled and the plain two-argument chooser is used.
                    chooser = Intent.createChooser(intent, context.getString(2132017669), callback.getIntentSender());
                } catch (Throwable th4) {
                    callback.cancel();
                    StringBuilder chooserLog = new StringBuilder();
                    chooserLog.append("attempt=").append(attemptId).append(" event=callback_chooser_failed error=").append(th4.getClass().getSimpleName());
                    String chooserMessage = chooserLog.toString();
                    Timber.Forest chooserTree = Timber.Forest;
                    chooserTree.k("ShareLink");
                    chooserTree.h(chooserMessage);
                    chooser = Intent.createChooser(intent, context.getString(2132017669));
                }
            } else {
                chooser = Intent.createChooser(intent, context.getString(2132017669));
            }
            // startActivity may throw, for example ActivityNotFoundException, and the outer catch
            // handles that.
            context.startActivity(chooser);
            StringBuilder requestedLog = new StringBuilder();
            requestedLog.append("attempt=").append(attemptId).append(" event=chooser_start_requested elapsedMs=").append(SystemClock.elapsedRealtime() - startedAtMs);
            String requestedMessage = requestedLog.toString();
            Timber.Forest requestedTree = Timber.Forest;
            requestedTree.k("ShareLink");
            requestedTree.d(requestedMessage);
            if (callback != null) {
                // The callback is cancelled after 600000 ms, which is 10 minutes, so a choice made
                // later sends no broadcast.
                mainHandler.postDelayed(() -> callback.cancel(), 600000L);
            }
        } catch (Exception e) {
            // On failure the callback is cancelled and the observer unregistered, so neither
            // outlives an attempt whose chooser never started; the error's class name is logged
            // and its stack trace printed.
            Exception ex = e;
            if (callback != null) {
                callback.cancel();
            }
            if (activityObserver != null) {
                activityObserver.unregister();
            }
            StringBuilder failedLog = new StringBuilder();
            failedLog.append("attempt=").append(attemptId).append(" event=chooser_start_failed error=").append(ex.getClass().getSimpleName());
            String failedMessage = failedLog.toString();
            Timber.Forest failedTree = Timber.Forest;
            failedTree.k("ShareLink");
            failedTree.b(failedMessage);
            ex.printStackTrace();
        }
    }

    /**
     * Returns the versionName of packageName, or "unknown" when the package is missing, the lookup
     * throws, or versionName is null.
     */
    public static final String getAppVersionName(Context context, String packageName) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            return versionName == null ? "unknown" : versionName;
        } catch (Throwable th) {
            return "unknown";
        }
    }
}
