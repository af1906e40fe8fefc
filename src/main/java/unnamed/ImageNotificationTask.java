/*
 * Loads a picture from imageUrl and then posts a notification with it, as a coroutine body whose
 * fields carry the notification's arguments. create copies those fields into a fresh instance
 * bound to the new continuation, and invoke runs that copy's invokeSuspend. invokeSuspend does the
 * load and the post in one pass without suspending. A failed load is logged, and the notification
 * is still shown, with a null picture.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * NotificationHelper.showDefaultNotification's image path, on its IO scope: loads the picture of
 * imageUrl, then shows the notification with it (without it when the picture can't be had).
 */
public final class ImageNotificationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String tag;
    public final Integer notificationId;
    public final Context context;
    public final String title;
    public final String message;
    public final String url;
    public final Integer priority;
    public final String imageUrl;

    public ImageNotificationTask(String tag, Integer notificationId, Context context, String title, String message, String url, Integer priority, String imageUrl, Continuation<? super ImageNotificationTask> continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, (Continuation) continuation);
        this.tag = tag;
        this.notificationId = notificationId;
        this.context = context;
        this.title = title;
        this.message = message;
        this.url = url;
        this.priority = priority;
        this.imageUrl = imageUrl;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ImageNotificationTask(tag, notificationId, context, title, message, url, priority, imageUrl, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ImageNotificationTask) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        Bitmap picture;
        try {
            // get() blocks the running thread until Glide delivers the bitmap or throws. Using the
            // application context ties the request to the application rather than to an activity.
            picture = Glide.with(context.getApplicationContext()).asBitmap().load(imageUrl).submit().get();
        } catch (Exception e) {
            DebugLog.INSTANCE.logMessage("push notification image load failed: " + e.getMessage(), "OnPrireLia");
            picture = null;
        }
        // This line runs on both paths; picture is null when the load failed.
        NotificationHelper.showNotification(context, title, message, url, picture, tag, priority);
        return Unit.INSTANCE;
    }
}
