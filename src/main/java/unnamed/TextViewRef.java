/*
 * Holds a TextView only weakly, so this holder never keeps the view alive.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TextViewRef {
    public final WeakReference<TextView> viewRef;

    public TextViewRef(TextView textView) {
        viewRef = new WeakReference<>(textView);
    }
}
