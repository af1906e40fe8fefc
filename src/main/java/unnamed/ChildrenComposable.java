/*
 * Compose content for a column that shows three action buttons, each bound to a click action built
 * from the same captured values. Each action is cached in a remembered slot of the composer and
 * rebuilt only when a value it depends on has changed or nothing was remembered yet. The first and
 * third buttons use fixed content from ChatHistoryButtonsSingletons, while the middle button's
 * content is built from the session item.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class ChildrenComposable implements Function3 {

    public final Function0 $content;
    public final Context $context;
    public final AgentSessionItemResponse $repository;
    public final CoroutineScope $navigator;
    public final ChatHistoryState $launcher;

    public ChildrenComposable(final AgentSessionItemResponse $repository, final ChatHistoryState $launcher, final CoroutineScope $navigator, final Function0 $content, final Context $context) {
        this.$content = $content;
        this.$context = $context;
        this.$repository = $repository;
        this.$navigator = $navigator;
        this.$launcher = $launcher;
    }

    @Override
    public final Object invoke(final Object arg1, final Object p1, final Object p2) {
        final ColumnScope $this$Column = (ColumnScope) arg1;
        final Composer composer = (Composer) p1;
        final int n = (Integer) p2;
        $this$Column.getClass();
        // The group runs unless (n & 0x11) equals 16. For example, n = 16 gives 16 and allows a
        // skip, while n = 17 gives 17 and forces execution.
        if (composer.shouldExecute((n & 0x11) != 16, n & 1)) {
            final Function0 $content = this.$content;
            final Context $context = this.$context;
            final AgentSessionItemResponse $repository = this.$repository;
            final CoroutineScope $navigator = this.$navigator;
            final ChatHistoryState $launcher = this.$launcher;
            // The non-short-circuit | makes every changed or changedInstance call run, so each one
            // records its slot and the composer's slot layout stays the same on every pass.
            final boolean showDialogChanged = composer.changed($content) | composer.changedInstance($context) | composer.changedInstance($repository) | composer.changedInstance($navigator) | composer.changedInstance($launcher);
            Object showDialogAction = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            // getEmpty() is the sentinel for a slot never written, so the first composition always
            // creates the action.
            if (showDialogChanged || showDialogAction == empty) {
                showDialogAction = new ShowDialogAction($repository, $launcher, $navigator, $content, $context);
                composer.updateRememberedValue(showDialogAction);
            }
            // Order matters: each rememberedValue call reads the next slot, so reordering these
            // blocks or skipping one would pair cached actions with the wrong buttons.
            ActionButtonKt.ActionButton((Function0) showDialogAction, null, false, null, ChatHistoryButtonsSingletons.firstButtonContent, composer, 196608, 30);
            // This action does not capture the context, so a change to the context alone does not
            // rebuild it.
            final boolean runThenLaunchChanged = composer.changed($content) | composer.changedInstance($navigator) | composer.changedInstance($launcher) | composer.changedInstance($repository);
            Object runThenLaunchAction = composer.rememberedValue();
            if (runThenLaunchChanged || runThenLaunchAction == empty) {
                runThenLaunchAction = new RunThenLaunchAction($content, $navigator, $launcher, $repository);
                composer.updateRememberedValue(runThenLaunchAction);
            }
            // The middle button's content lambda is remembered under a fixed key and built from
            // the session item.
            ActionButtonKt.ActionButton((Function0) runThenLaunchAction, null, false, null, ComposableLambdaKt.rememberComposableLambda(1455730041, true, new RepositoryContent($repository), composer, 0), composer, 196608, 30);
            final boolean navigateChanged = composer.changed($content) | composer.changedInstance($context) | composer.changedInstance($navigator) | composer.changedInstance($launcher) | composer.changedInstance($repository);
            Object navigateAction = composer.rememberedValue();
            if (navigateChanged || navigateAction == empty) {
                navigateAction = new NavigateAction($repository, $launcher, $navigator, $content, $context);
                composer.updateRememberedValue(navigateAction);
            }
            ActionButtonKt.ActionButton((Function0) navigateAction, null, false, null, ChatHistoryButtonsSingletons.thirdButtonContent, composer, 196608, 30);
        } else {
            // Nothing has changed and skipping is allowed, so the composer reuses the previous
            // output of this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
