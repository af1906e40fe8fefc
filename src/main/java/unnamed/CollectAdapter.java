package unnamed;

public final class CollectAdapter implements CollectableFlow {

    public final TriFunction action;

    public CollectAdapter(TriFunction action) {
        this.action = action;
    }

    @Override public Object collect(Emitter collector, Continuation4 completion) {
        CollectBlock block = new CollectBlock(action, collector, null);
        SupervisorCoroutine coroutine = new SupervisorCoroutine(completion, completion.getContext());
        Object r = PrimitiveWrapperHelper.runCatchingSuspend(coroutine, true, coroutine, block);
        return r == rgd.COROUTINE_SUSPENDED
        ? r : UnitValue.UNIT;
    }
}
