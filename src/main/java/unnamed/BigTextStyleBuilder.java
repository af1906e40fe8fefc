/*
 * Applies a big-text notification style: apply wraps the accessor's builder in
 * Notification.BigTextStyle, clearing the big title and setting the stored text.
 */
package unnamed;

import android.app.Notification;

public final class BigTextStyleBuilder extends NotificationStyle {
    public CharSequence text;

    @Override
    public final void apply(NotificationBuilderAccessor accessor) {
        new Notification.BigTextStyle(accessor.builder).setBigContentTitle(null).bigText(this.text);
    }

    @Override
    public final String getClassName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
