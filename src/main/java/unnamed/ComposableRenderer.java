/*
 * Renders a document card as a two-argument composable lambda: invoke receives the Composer and a
 * boxed flags integer, then calls ChatMediaKt.DocumentCard with the stored document item and
 * content callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableRenderer implements Function2 {
    public final ChatMediaItem.DocumentItem state;
    public final Function0 content;

    public ComposableRenderer(ChatMediaItem.DocumentItem image, Function0 content, int i) {
        state = image;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object arg1) {
        Composer $composer = (Composer) obj;
        ((Integer) arg1).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ChatMediaKt.DocumentCard(state, content, $composer, flags);
        return Unit.INSTANCE;
    }
}
