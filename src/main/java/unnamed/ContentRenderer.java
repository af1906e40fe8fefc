/*
 * Composable lambda that calls ContentComposables.Content again with the model, modifier, palette
 * and change flags it captured when it was built.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentRenderer implements Function2 {
    public final ContentSource model;
    public final Modifier modifier;
    public final ComposableLambdaImpl palette;
    public final int flags;

    public ContentRenderer(ContentSource contentSource, Modifier modifier, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.model = contentSource;
        this.modifier = modifier;
        this.palette = composableLambdaImpl;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // OR-ing in bit 1 sets Compose's force flag on the stored flags before updateChangedFlags
        // adjusts them. For example, flags of 6 become 7, so Content runs instead of skipping.
        int b = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier modifier3 = this.modifier;
        ContentComposables.Content(this.model, modifier3, this.palette, (Composer) obj, b);
        return Unit.INSTANCE;
    }
}
