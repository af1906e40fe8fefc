/*
 * Recomposition callback that calls RecordingFilter again with the text, selection flag, onSelect,
 * modifier and enabled flag captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RecordingFilterLambda implements Function2 {
    public final String text;
    public final boolean selected;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;

    public RecordingFilterLambda(String str, boolean z, Function1 singleParamCallback, Modifier modifier4, boolean z2, int i) {
        this.text = str;
        this.selected = z;
        this.onSelect = singleParamCallback;
        this.modifier = modifier4;
        this.enabled = z2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags get bit 0 set before updateChangedFlags adjusts them. The call's own
        // flags argument is unboxed but otherwise ignored.
        RecordingFilterKt.RecordingFilter(this.text, this.selected, this.onSelect, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
