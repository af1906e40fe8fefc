/*
 * Function2 that renders SettingsComposables.ListContent for the captured PhotoNotePicker state
 * with the given Composer. The constructor's int argument is not stored, and the flags passed on
 * come from the constant 9.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentWrapper implements Function2 {
    public final PhotoNotePicker state;

    public ContentWrapper(PhotoNotePicker state, int x) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(9);
        SettingsComposables.ListContent(state, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
