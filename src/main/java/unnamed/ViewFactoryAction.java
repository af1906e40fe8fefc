/*
 * Runs one of two actions chosen by kind. Kind 0 calls the Function0 held in a MutableState and
 * returns true. Any other kind inflates the note icon layout using the activity from the target.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import com.lorleto.prirelia.R;

public final class ViewFactoryAction implements Function0 {
    public final int kind;
    public final Object target;

    public ViewFactoryAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = target;
        switch (kind) {
            case 0:
                MutableState state = (MutableState) obj;
                ((Function0) state.getValue()).invoke();
                return Boolean.TRUE;
            default:
                // Inflating with no parent returns the layout's root itself, which must be a
                // ViewGroup for the cast below to succeed.
                View invoke = View.inflate(((AtomicReference) obj).activity, R.layout.note_icon_view, null);
                invoke.getClass();
                return (ViewGroup) invoke;
        }
    }
}
