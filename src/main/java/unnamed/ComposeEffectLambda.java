package unnamed;

public final class ComposeEffectLambda implements pbh {
    public final AskChatViewModel effect;
    public final ThunkCallback onCancel;

    public ComposeEffectLambda(AskChatViewModel askChatViewModel, ThunkCallback thunkCallback, int i) {
        this.effect = askChatViewModel;
        this.onCancel = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc $composer = (pzc) obj;
        ((Integer) obj2).getClass();
        int $default = Bits.b(1);
        NoteLikeKt.NoteLikePage(this.effect, this.onCancel, $composer, $default);
        return UnitValue.UNIT;
    }
}
