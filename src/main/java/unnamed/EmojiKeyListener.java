/*
 * Wraps another KeyListener and intercepts two delete keys on key down. Those keys are first
 * offered to androidx.emoji2.text.f.a, and the wrapped listener sees the key only if that call
 * returns false. Every other callback, and every other key, goes straight to the wrapped listener.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener delegate;

    public EmojiKeyListener(KeyListener keyListener) {
        this.delegate = keyListener;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        this.delegate.clearMetaKeyState(view, editable, i);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        boolean handled;
        // 67 is KeyEvent.KEYCODE_DEL and 112 is KEYCODE_FORWARD_DEL. The boolean argument is true
        // only for 112, and any other key code leaves handled false.
        if (i != 67) {
            if (i != 112) {
                handled = false;
            } else {
                handled = androidx.emoji2.text.f.a(editable, keyEvent, true);
            }
        } else {
            handled = androidx.emoji2.text.f.a(editable, keyEvent, false);
        }
        // A handled key skips the delegate, so the meta state on the Editable is updated here, as
        // it would be after a regular keypress.
        if (handled) {
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
        }
        // Short-circuit evaluation: the delegate's onKeyDown runs only when the key was not
        // already handled above.
        return handled || this.delegate.onKeyDown(view, editable, i, keyEvent);
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, i, keyEvent);
    }

    public static final class KeyEmojiHelper {
    }
}
