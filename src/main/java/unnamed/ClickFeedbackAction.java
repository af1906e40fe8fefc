/*
 * An action that gives haptic feedback on the view and then passes a keyboard CommitText action
 * carrying the stored text to the callback.
 */
package unnamed;

import android.view.View;

import com.lorleto.prirelia.keyboard.ime.KeyboardAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickFeedbackAction implements Function0 {
    public final String text;
    public final View view;
    public final Function1 callback;

    public ClickFeedbackAction(View view, Function1 function1, String str) {
        this.view = view;
        this.callback = function1;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        // The feedback comes before the callback, so it fires even when the callback throws.
        this.view.performHapticFeedback(3);
        this.callback.invoke(new KeyboardAction.CommitText(this.text));
        return Unit.INSTANCE;
    }
}
