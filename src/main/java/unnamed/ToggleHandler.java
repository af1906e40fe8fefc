/*
 * A text-change callback. When enabled, it writes the new annotated text into the controller's
 * text state and returns true. When disabled, it leaves the state untouched and returns false.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.AnnotatedString;

public final class ToggleHandler implements Function1 {
    public final boolean enabled;
    public final TextInputController controller;

    public ToggleHandler(boolean z, TextInputController textInputController) {
        this.enabled = z;
        this.controller = textInputController;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        AnnotatedString annotatedString = (AnnotatedString) obj;
        if (this.enabled) {
            RingConfig.update(this.controller.textState, annotatedString, false, 12);
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
