package unnamed;

public final class EditorRenderLambda implements TwoParamCallback {
    public final UserProfile2 controller;

    public EditorRenderLambda(UserProfile2 userProfile2, int i) {
        this.controller = userProfile2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iB;
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        iB = ChangedFlags.update(1);
        SubscriptionScreensKt.appleProSection(this.controller, composer, iB);
        return UnitValue.UNIT;
    }
}
