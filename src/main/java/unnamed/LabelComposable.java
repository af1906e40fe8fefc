/*
 * Restart lambda that calls ItemCardComposables.IconTextRow again with the captured resource id,
 * text, size and dirty mask, ignoring the flags passed at invoke time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelComposable implements Function2 {
    public final int resId;
    public final String text;
    public final float size;
    public final int changed;
    public final int dirty;

    public LabelComposable(String text, int resId, float size, int changed, int dirty) {
        this.resId = resId;
        this.text = text;
        this.size = size;
        this.changed = changed;
        this.dirty = dirty;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer $composer = (Composer) composer;
        // Setting bit 1 in the captured changed flags before updateChangedFlags forces the row to
        // recompose rather than skip.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ItemCardComposables.IconTextRow(this.resId, this.text, this.size, $composer, updatedFlags, this.dirty);
        return Unit.INSTANCE;
    }
}
