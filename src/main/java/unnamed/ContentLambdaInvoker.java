package unnamed;

public final class ContentLambdaInvoker implements pbh {
    public final TypewriterPlayer typewriter;
    public final TokenStore tokenStore;
    public final ThunkCallback onFirst;
    public final ThunkCallback onSecond;
    public final SingleParamCallback onChange;
    public final boolean enabled;

    public ContentLambdaInvoker(TypewriterPlayer typewriterPlayer, TokenStore tokenStore, ThunkCallback firstCallback, ThunkCallback secondCallback, SingleParamCallback singleParamCallback, boolean enabled, int i) {
        this.typewriter = typewriterPlayer;
        this.tokenStore = tokenStore;
        this.onFirst = firstCallback;
        this.onSecond = secondCallback;
        this.onChange = singleParamCallback;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        pzc composer = (pzc) obj;
        TypewriterPlayer typewriterPlayer = this.typewriter;
        TokenStore tokenStore = this.tokenStore;
        ThunkCallback firstCallback = this.onFirst;
        ThunkCallback secondCallback = this.onSecond;
        SingleParamCallback singleParamCallback = this.onChange;
        boolean enabled = this.enabled;
        int changedFlags = Bits.changedFlags(1573383);
        TypewriterScreen.TypewriterContent(typewriterPlayer, tokenStore, firstCallback, secondCallback, singleParamCallback, enabled, composer, changedFlags);
        return UnitValue.UNIT;
    }
}
