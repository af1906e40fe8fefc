package unnamed;

public final class ComposeLambdaWithFlags implements pbh {
    public final Modifier3 modifier;
    public final PushMessage message;
    public final SingleParamCallback callback;
    public final int flags;

    public ComposeLambdaWithFlags(Modifier3 modifier3, PushMessage articleUi, SingleParamCallback singleParamCallback, int i) {
        this.modifier = modifier3;
        this.message = articleUi;
        this.callback = singleParamCallback;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        ArticleUiKt.articleItem(this.modifier, this.message, this.callback, composer, Bits.changedFlags(this.flags | 1));
        return UnitValue.UNIT;
    }
}
