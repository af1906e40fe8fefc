/*
 * Composable content that shows an icon button whose click action opens a page, and remembers that
 * action across recompositions.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LaunchedEffectBinder implements Function2 {
    public final NoteViewModel2 $webViewState;
    public final Context $context;
    public final PageState $currentPage;

    public LaunchedEffectBinder(PageState currentPage, NoteViewModel2 webViewState, Context context) {
        this.$webViewState = webViewState;
        this.$context = context;
        this.$currentPage = currentPage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext $composer = (ComposeContext) obj;
        int $changed = (Integer) obj2;
        // When shouldRun returns false, the whole group is skipped and nothing below is emitted.
        if ($composer.shouldRun($changed & 1, ($changed & 3) != 2)) {
            // The non-short-circuit | makes both hasChanged calls run on every pass. The action is
            // rebuilt only when the web view state or the context changed, or when nothing has
            // been remembered yet, so a new currentPage alone keeps the old action.
            boolean invalid$iv = $composer.hasChanged(this.$webViewState) | $composer.hasChanged(this.$context);
            Object value$iv = $composer.rememberedValue();
            if (invalid$iv || value$iv == ComposeContext.Companion.EMPTY) {
                value$iv = new OpenPageAction(this.$currentPage, this.$webViewState, this.$context);
                $composer.updateRememberedValue(value$iv);
            }
            // The remembered action becomes the button's click handler, and
            // WebScreenLambdas.iconContent becomes its content.
            SurfaceHelper.iconButton((Function0) value$iv, null, false, null, WebScreenLambdas.iconContent, $composer, 196608, 30);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
