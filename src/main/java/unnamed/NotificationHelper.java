/*
 * Posts app notifications on one high-importance channel; tapping one opens LauncherActivity, with
 * an optional URL as the intent data. showDefaultNotification is the entry point. It records any
 * tag in a bounded tag-to-id cache. When an image URL is given it starts a coroutine task on the
 * shared scope; otherwise it calls showNotification with no picture. showNotification makes sure
 * the channel exists, then builds the notification with either a supplied bitmap as a big picture
 * or a fallback large icon that is decoded lazily. The fallback bitmap and the id cache are
 * process-wide static state, and the cache is guarded by its own monitor.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.lorleto.prirelia.R;
import com.lorleto.prirelia.common.ui.launcher.LauncherActivity;

import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.Result;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

public final class NotificationHelper {

    /**
     * Upper bound on tags kept in idCache; when a put makes the map larger than this, cacheId
     * evicts the oldest entries.
     */
    private static final int CACHE_CAPACITY = 32;

    // Cached fallback large icon
    public static volatile Bitmap fallbackIcon;
    /**
     * Instance the static entry point uses to reach the private cacheId method.
     */
    public static final NotificationHelper INSTANCE = new NotificationHelper();

    // Scope for async operations
    public static final CoroutineScope scope;
    // Notification IDs by tag
    public static final TagIdCache idCache;

    static {
        // A supervisor job keeps one failed child coroutine from cancelling the scope and the
        // other launched tasks; the scope runs them on the IO dispatcher.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        scope = CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(job, Dispatchers.getIO()));
        idCache = new TagIdCache();
    }

    public static void showDefaultNotification(
            Context context,
            String title,
            String message,
            String url,
            String imageUrl,
            String tag,
            Integer priority) {
        // At least one of title and message must hold a non-whitespace character; e.g. title "  "
        // with a null message posts nothing.
        if (title != null && !StringsKt.isBlank(title) || message != null && !StringsKt.isBlank(message)) {
            Integer notificationId = null;
            if (tag != null) {
                // The cache is updated even when the direct path below is taken, so every tagged
                // call moves its tag to the newest position.
                notificationId = INSTANCE.cacheId(tag);
            }
            if (imageUrl != null && !StringsKt.isBlank(imageUrl)) {
                // Load the image asynchronously, then show the notification
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageNotificationTask(tag, notificationId, context, title, message, url, priority, imageUrl, null));
                // Returning here skips the direct, picture-less post below.
                return;
            }
            // Directly show notification if no image URL is provided
            showNotification(
                    context,
                    title,
                    message,
                    url,
                    null,
                    tag,
                    priority);
        }
    }

    // ---------------------- Notification Channel ----------------------

    /**
     * Ensure a notification channel exists for the app
     */
    public static void ensureChannel(Context context, String channelId) {
        // A blank id returns without touching the manager; showNotification always passes a fixed
        // non-blank id.
        if (StringsKt.isBlank(channelId)) return;

        NotificationManager nm =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel existingChannel = nm.getNotificationChannel(channelId);

        // A channel that exists and already shows badges is left as it is.
        if (existingChannel == null) {
            // Create new channel with badge enabled
            NotificationChannel newChannel =
                    new NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_HIGH);
            newChannel.setShowBadge(true);
            nm.createNotificationChannel(newChannel);
        } else if (!existingChannel.canShowBadge()) {
            // Update existing channel to enable badge
            existingChannel.setShowBadge(true);
            nm.createNotificationChannel(existingChannel);
        }
    }

    // ---------------------- Notification Display ----------------------

    /**
     * Show a notification
     */
    public static void showNotification(
            Context context,
            String title,
            String message,
            String url,
            Bitmap icon,
            String tag,
            Integer priority) {
        // Every notification goes to this one channel, which ensureChannel creates or adjusts
        // before each post.
        final String channelId = "server_push_channel";
        ensureChannel(context, channelId);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Prepare intent to open LauncherActivity
        Intent intent = new Intent(context, LauncherActivity.class);
        if (url != null && !StringsKt.isBlank(url)) {
            intent.setData(Uri.parse(url));
        }
        // Starting an activity from a non-activity Context requires NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A tagged post always uses id 0, so a later post with the same tag replaces it through
        // notify(tag, 0). Untagged posts use the clock masked with 0x7FFFFFFF; clearing the sign
        // bit keeps the id from being negative.
        int id = tag != null ? 0 : (int) (System.currentTimeMillis() & 0x7FFFFFFF);
        // Determine request code for unique intent identification
        int reqCode = (tag != null) ? tag.hashCode() : id;

        // The request code is the tag's hash or the time-based id. With FLAG_UPDATE_CURRENT, a
        // pending intent matching the same request code and intent is updated in place rather than
        // duplicated. FLAG_IMMUTABLE stops receivers from altering it.
        PendingIntent pIntent =
                PendingIntent.getActivity(
                        context,
                        reqCode,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);

        builder.setSmallIcon(R.drawable.keyboard_recording_notification);
        // Only a null title falls back to the app name; a blank title is kept, which happens when
        // only the message passed the check in showDefaultNotification.
        if (title == null) {
            title = context.getString(R.string.app_name);
        }
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setContentIntent(pIntent);
        builder.setAutoCancel(true);

        // Priority becomes the notification number with negatives clamped, e.g. -3 gives 0 and 5
        // gives 5.
        builder.setNumber(priority < 0 ? 0 : priority);
        if (icon != null) {
            // Use the bitmap as large icon and as big picture
            builder.setLargeIcon(icon);

            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
            style.bigPicture(icon);
            // Setting the big large icon to null hides the large icon in the expanded view, so the
            // bitmap appears there only as the big picture.
            style.bigLargeIcon((Bitmap) null);

            builder.setStyle(style);
        } else {
            // Fall back to the default app icon if no custom icon is provided
            Bitmap fallback = fallbackIcon;
            // The fallback is decoded once and kept in the volatile static field. If decoding
            // throws or returns null, null is stored and the next call tries again.
            if (fallback == null) {
                Object result;
                try {
                    result = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_push_large_icon);
                } catch (Throwable e) {
                    result = new Result.Failure(e);
                }
                // A Result.Failure marks a thrown decode and becomes null; any other result is
                // cast to Bitmap.
                fallback = (Bitmap) (!(result instanceof Result.Failure) ? result : null);
                fallbackIcon = fallback;
            }
            if (fallback != null) {
                builder.setLargeIcon(fallback);
            }
        }
        // Display the notification
        nm.notify(tag, id, builder.build());
    }

    // ---------------------- ID Cache ----------------------

    /**
     * Assigns the next notification ID to a tag, keeping only the most recent tags
     */
    private int cacheId(String tag) {
        // All reads and writes of lastId and idsByTag happen under this lock, so concurrent
        // callers get distinct ids.
        TagIdCache cache = idCache;
        synchronized (cache) {
            // Ids rise by one per call across all tags and, under int overflow, wrap to negative
            // after Integer.MAX_VALUE.
            int next = cache.lastId + 1;
            cache.lastId = next;
            // Removing before putting moves a repeated tag to the end of the iteration order, so
            // the first key is the tag assigned longest ago.
            cache.idsByTag.remove(tag);
            cache.idsByTag.put(tag, next);

            int max = CACHE_CAPACITY;
            // Evicts from the front while over capacity; e.g. a 33rd distinct tag removes the
            // oldest one and leaves 32.
            while (cache.idsByTag.size() > max) {
                LinkedHashMap<String, Integer> ids = cache.idsByTag;
                Set<String> keys = ids.keySet();
                ids.remove(CollectionsKt.first((Iterable) keys));
            }

            return next;
        }
    }

}
