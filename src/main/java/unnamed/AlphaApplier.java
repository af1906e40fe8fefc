/*
 * Sets a text field's alpha from the enabled flag fixed at construction: fully opaque when
 * enabled, 0.4 when not.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlphaApplier implements Function1 {
    public final boolean enabled;

    public AlphaApplier(boolean z) {
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object object) {
        TextFieldProps textField = (TextFieldProps)object;
        // getClass() here only forces a NullPointerException if the argument is null.
        textField.getClass();
        boolean z = this.enabled;
        textField.setAlpha(z ? 1.0f : 0.4f);
        return Unit.INSTANCE;
    }
}
