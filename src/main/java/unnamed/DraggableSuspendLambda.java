package unnamed;

@DebugMetadata(c = "sh.calvin.reorderable.DraggableKt$draggable$3$2$1$1$1$1$1", f = "draggable.kt", l = {60}, m = "invokeSuspend")
public final class DraggableSuspendLambda extends SuspendLambda2 implements Function2 {
    public final EmptyMarker6 state;

    public DraggableSuspendLambda(EmptyMarker6 emptyMarker6, Continuation3 continuation3) {
        super(2, continuation3);
        this.state = emptyMarker6;
    }

    @Override
    public final Continuation3<Unit> create(Object obj, Continuation3<?> continuation3) {
        return (Continuation3<Unit>) (Continuation3) new DraggableSuspendLambda(this.state, continuation3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DraggableSuspendLambda) (Object) create((CoroutineScope2) obj, (Continuation3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
