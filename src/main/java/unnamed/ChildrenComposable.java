package unnamed;

import android.content.Context;

public final class ChildrenComposable implements rbh {

    public final zah $content;
    public final Context $context;
    public final AgentSessionItemResponse $repository;
    public final CoroutineScope3 $navigator;
    public final ChatHistoryState $launcher;

    public ChildrenComposable(final AgentSessionItemResponse $repository, final ChatHistoryState $launcher, final CoroutineScope3 $navigator, final zah $content, final Context $context) {
        this.$content = $content;
        this.$context = $context;
        this.$repository = $repository;
        this.$navigator = $navigator;
        this.$launcher = $launcher;
    }

    @Override
    public final Object invoke(final Object arg1, final Object p1, final Object p2) {
        final udc $this$Column = (udc) arg1;
        final pzc composer = (pzc) p1;
        final int n = (Integer) p2;
        $this$Column.getClass();
        if (composer.m(n & 1, (n & 0x11) != 16)) {
            final zah $content = this.$content;
            final Context $context = this.$context;
            final AgentSessionItemResponse $repository = this.$repository;
            final CoroutineScope3 $navigator = this.$navigator;
            final ChatHistoryState $launcher = this.$launcher;
            final boolean showDialogChanged = composer.y($content) | composer.q($context) | composer.q($repository) | composer.q($navigator) | composer.q($launcher);
            Object showDialogAction = composer.p();
            final Object empty = pzc.a.a;
            if (showDialogChanged || showDialogAction == empty) {
                showDialogAction = new ShowDialogAction($repository, $launcher, $navigator, $content, $context);
                composer.G(showDialogAction);
            }
            ActionButtonKt.ActionButton((zah) showDialogAction, null, false, null, ChatHistoryButtonsSingletons.firstButtonContent, composer, 196608, 30);
            final boolean runThenLaunchChanged = composer.y($content) | composer.q($navigator) | composer.q($launcher) | composer.q($repository);
            Object runThenLaunchAction = composer.p();
            if (runThenLaunchChanged || runThenLaunchAction == empty) {
                runThenLaunchAction = new RunThenLaunchAction($content, $navigator, $launcher, $repository);
                composer.G(runThenLaunchAction);
            }
            ActionButtonKt.ActionButton((zah) runThenLaunchAction, null, false, null, kic.c(1455730041, true, new RepositoryContent($repository), composer), composer, 196608, 30);
            final boolean navigateChanged = composer.y($content) | composer.q($context) | composer.q($navigator) | composer.q($launcher) | composer.q($repository);
            Object navigateAction = composer.p();
            if (navigateChanged || navigateAction == empty) {
                navigateAction = new NavigateAction($repository, $launcher, $navigator, $content, $context);
                composer.G(navigateAction);
            }
            ActionButtonKt.ActionButton((zah) navigateAction, null, false, null, ChatHistoryButtonsSingletons.thirdButtonContent, composer, 196608, 30);
        } else {
            composer.f();
        }
        return jvx.a;
    }
}
