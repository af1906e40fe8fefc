/*
 * Stores the arguments of one TranscribeScreens.PendingCard call and replays them whenever it is
 * invoked with a Composer. This lets it be passed wherever a (Composer, changed) function is
 * expected. Every invocation reuses the same stored modifier, text, sizes, content, enabled flag
 * and click handler.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BorderStyleInvoker implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final float size;
    public final Function2 content;
    public final float spacing;
    public final boolean enabled;
    public final Function0 onClick;

    public BorderStyleInvoker(Modifier modifier, String text, float size, Function2 content, float spacing, boolean enabled, Function0 onClick, int i) {
        this.modifier = modifier;
        this.text = text;
        this.size = size;
        this.content = content;
        this.spacing = spacing;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // The second invoke argument is not consulted. The changed flags always come from
        // updateChangedFlags applied to the same fixed constant, so each replay reports identical
        // flags.
        TranscribeScreens.PendingCard(this.modifier, this.text, this.size, this.content, this.spacing, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(14180353));
        return Unit.INSTANCE;
    }
}
