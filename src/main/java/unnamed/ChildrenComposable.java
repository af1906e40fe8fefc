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
        if (composer.m(n & 1, (n & 0x11) != 16)) {
            final Function0 $content = this.$content;
            final Context $context = this.$context;
            final AgentSessionItemResponse $repository = this.$repository;
            final CoroutineScope $navigator = this.$navigator;
            final ChatHistoryState $launcher = this.$launcher;
            final boolean showDialogChanged = composer.y($content) | composer.q($context) | composer.q($repository) | composer.q($navigator) | composer.q($launcher);
            Object showDialogAction = composer.p();
            final Object empty = Composer.Companion.getEmpty();
            if (showDialogChanged || showDialogAction == empty) {
                showDialogAction = new ShowDialogAction($repository, $launcher, $navigator, $content, $context);
                composer.G(showDialogAction);
            }
            ActionButtonKt.ActionButton((Function0) showDialogAction, null, false, null, ChatHistoryButtonsSingletons.firstButtonContent, composer, 196608, 30);
            final boolean runThenLaunchChanged = composer.y($content) | composer.q($navigator) | composer.q($launcher) | composer.q($repository);
            Object runThenLaunchAction = composer.p();
            if (runThenLaunchChanged || runThenLaunchAction == empty) {
                runThenLaunchAction = new RunThenLaunchAction($content, $navigator, $launcher, $repository);
                composer.G(runThenLaunchAction);
            }
            ActionButtonKt.ActionButton((Function0) runThenLaunchAction, null, false, null, ComposableLambdaKt.rememberComposableLambda(1455730041, true, new RepositoryContent($repository), composer, 0), composer, 196608, 30);
            final boolean navigateChanged = composer.y($content) | composer.q($context) | composer.q($navigator) | composer.q($launcher) | composer.q($repository);
            Object navigateAction = composer.p();
            if (navigateChanged || navigateAction == empty) {
                navigateAction = new NavigateAction($repository, $launcher, $navigator, $content, $context);
                composer.G(navigateAction);
            }
            ActionButtonKt.ActionButton((Function0) navigateAction, null, false, null, ChatHistoryButtonsSingletons.thirdButtonContent, composer, 196608, 30);
        } else {
            composer.f();
        }
        return Unit.INSTANCE;
    }
}
