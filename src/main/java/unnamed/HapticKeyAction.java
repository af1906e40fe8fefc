/*
 * Action for a candidate key that plays haptic feedback on the view, then sends a SelectCandidate
 * action carrying the stored key index to the callback.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HapticKeyAction implements Function0 {
    public final View view;
    public final Function1 callback;
    public final int keyIndex;

    public HapticKeyAction(View view, Function1 singleParamCallback, int i) {
        this.view = view;
        this.callback = singleParamCallback;
        this.keyIndex = i;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        // Feedback is issued first, so it still plays if the callback throws.
        this.view.performHapticFeedback(3);
        this.callback.invoke(new com.lorleto.prirelia.keyboard.ime.KeyboardAction.SelectCandidate(this.keyIndex));
        return Unit.INSTANCE;
    }
}
