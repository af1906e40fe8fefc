/*
 * A recomposition callback that draws SettingsCaption with the stored text. The changed value
 * passed in is only null-checked; the caption is always called with updateChangedFlags(1).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextRenderer implements Function2 {
    public final String text;

    public TextRenderer(String str, int i) {
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        SettingsAppearanceActivityKt.SettingsCaption(this.text, composer, a);
        return Unit.INSTANCE;
    }
}
