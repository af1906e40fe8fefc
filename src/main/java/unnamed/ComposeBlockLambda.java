package unnamed;

public final class ComposeBlockLambda implements TriFunction {

    public final ThunkCallback action;

    public ComposeBlockLambda(ThunkCallback thunkCallback) {
        this.action = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        udc scope = (udc) obj;
        LoadingState19 state = (LoadingState19) obj2;
        int changed = ((Integer) obj3).intValue();
        // Runs the block unless the change flags allow skipping. When skipped, skipToGroupEnd
        // keeps the group structure intact.
        if (state.shouldExecute(changed & 1, (changed & 17) != 16)) {
            SurfaceHelper.render(action, null, false, null, ComposableBlocks.fourthComposable, state, 196608, 30);
        } else {
            state.skipToGroupEnd();
        }
        return UnitValue.UNIT;
    }
}
