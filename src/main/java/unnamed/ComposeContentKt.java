package unnamed;

public final class ComposeContentKt {
    public static final void ComposeContent(final zah content, final Modifier3 modifier, final LazyListMeasurer lazyListMeasurer, final ContentCallbacks callbacks, pzc composer, final int $changed) {
        bgh startRestartGroup = composer.B(1055276397);
        int $dirty = $changed | (startRestartGroup.q(content) ? 4 : 2) | (startRestartGroup.y(modifier) ? 32 : 16) | (startRestartGroup.y(lazyListMeasurer) ? 256 : 128) | (startRestartGroup.y(callbacks) ? 2048 : 1024);
        if (startRestartGroup.m($dirty & 1, ($dirty & 1171) != 1170)) {
            final f4m computeContentLambda = FlowBuilder.rememberLatest(content, startRestartGroup);
            RememberUtilsKt.rememberRestartable$default(kic.c(-933153643, true, new ContentEffectLambda(lazyListMeasurer, modifier, callbacks, computeContentLambda), startRestartGroup), startRestartGroup, 6);
        } else {
            startRestartGroup.f();
        }
        ScopeUpdate scopeUpdate = startRestartGroup.Y();
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new ComposeContentRestartLambda(content, modifier, lazyListMeasurer, callbacks, $changed);
        }
    }
}
