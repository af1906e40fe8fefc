package unnamed;

public final class ConditionalLaunchAction implements bbh {
    public final ActionHandlers gate;
    public final pgd scope;
    public final ZoomPanState action;

    public ConditionalLaunchAction(ActionHandlers actionHandlers, pgd coroutineScope, ZoomPanState zoomPanState) {
        this.gate = actionHandlers;
        this.scope = coroutineScope;
        this.action = zoomPanState;
    }

    @Override
    public final Object invoke(Object value) {
        smo offset = (smo) value;
        if (this.gate.isVisible.invoke().booleanValue()) return jvx.a;
        ZoomableInitialOffsetLambda zoomableInitialOffsetLambda = new ZoomableInitialOffsetLambda(this.action, offset, null);
        ow3.c(this.scope, null, null, zoomableInitialOffsetLambda, 3);
        return jvx.a;
    }
}
