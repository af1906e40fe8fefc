/*
 * Supports drawables embedded in TextView text as DrawableSpan. getSpans2 finds those spans,
 * refreshSpans notifies each span's callback when a marker tag is set, and SpanDrawableCallback
 * turns drawable invalidation and scheduling into work on the view's main thread. A change in a
 * drawable's bounds posts InvalidateRunnable, which sets the text again to force a relayout;
 * unchanged bounds only cause a redraw.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.widget.TextView;

public abstract class TextSpanUtils {
    public static DrawableSpan[] getSpans2(TextView view) {
        CharSequence text = view.getText();
        int length = text != null ? text.length() : 0;
        // Returns null, not an empty array, for null or empty text and for text that is not
        // Spanned; otherwise it returns every DrawableSpan across the whole text.
        if (length == 0 || !(text instanceof Spanned)) {
            return null;
        }
        return ((Spanned) text).getSpans(0, length, DrawableSpan.class);
    }

    public static void refreshSpans(TextView view) {
        Object tag = view.getTag(2131362403);
        // The tag is cleared before notifying, so each setting of the tag triggers only one round
        // of onChanged(null) calls.
        if (tag != null) {
            view.setTag(2131362403, null);
            DrawableSpan[] spans = getSpans2(view);
            if (spans != null && spans.length > 0) {
                for (DrawableSpan span : spans) {
                    span.callback.onChanged(null);
                }
            }
        }
    }

    public static final class InvalidateRunnable implements Runnable {
        public final TextView view;

        public InvalidateRunnable(TextView view) {
            this.view = view;
        }

        @Override
        public final void run() {
            // Setting the same text again makes the TextView lay it out again, which picks up the
            // new drawable sizes.
            this.view.setText(this.view.getText());
        }
    }

    public static final class SpanDrawableCallback implements Drawable.Callback {
        public final TextView view;
        public final InvalidateRunnable invalidator;
        public Rect bounds;

        public SpanDrawableCallback(TextView view, InvalidateRunnable invalidator, Rect rect) {
            this.view = view;
            this.invalidator = invalidator;
            // The bounds are copied so that later changes to the caller's Rect cannot affect the
            // comparison in invalidateDrawable.
            this.bounds = new Rect(rect);
        }

        @Override
        public final void invalidateDrawable(Drawable drawable) {
            // Calls made off the main thread are posted to the view and handled again on the main
            // thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                this.view.post(new Runnable() {
                    @Override
                    public final void run() {
                        SpanDrawableCallback.this.invalidateDrawable(drawable);
                    }
                });
            } else {
                Rect newBounds = drawable.getBounds();
                if (!this.bounds.equals(newBounds)) {
                    // Removing before posting merges several bounds changes into a single pending
                    // relayout; a copy of the new bounds is kept for the next comparison.
                    this.invalidator.view.removeCallbacks(this.invalidator);
                    this.invalidator.view.post(this.invalidator);
                    this.bounds = new Rect(newBounds);
                } else {
                    // Same size means only the pixels changed, so a redraw is enough.
                    this.view.postInvalidate();
                }
            }
        }

        @Override
        public final void scheduleDrawable(Drawable drawable, Runnable runnable, long l) {
            // The callback gets an absolute uptime in milliseconds and postDelayed needs a delay,
            // so the current uptime is subtracted: a time of 1500 at uptime 1000 gives a delay of
            // 500.
            this.view.postDelayed(runnable, l - SystemClock.uptimeMillis());
        }

        @Override
        public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
            this.view.removeCallbacks(runnable);
        }
    }
}
