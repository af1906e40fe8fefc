/*
 * Bridges AnimatedView text events to two Kotlin callbacks. Each callback gets a String snapshot
 * of the Editable, one for the after-change event and one for the before-change event.
 */
package unnamed;

import android.text.Editable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextChangedListener implements AnimatedView.TextListener {
    public final Function1<String, Unit> onAfterChange;
    public final Function1<String, Unit> onBeforeChange;

    public TextChangedListener(Function1<? super String, Unit> onAfterChange, Function1<? super String, Unit> onBeforeChange) {
        this.onAfterChange = (Function1<String, Unit>) onAfterChange;
        this.onBeforeChange = (Function1<String, Unit>) onBeforeChange;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Null-checks the Editable; toString() copies its current text, so the callback keeps a
        // value that later edits do not change.
        s.getClass();
        onAfterChange.invoke(s.toString());
    }

    @Override
    public final void beforeTextChanged(Editable s) {
        s.getClass();
        onBeforeChange.invoke(s.toString());
    }
}
