package unnamed;

public final class ComposableContentInvoker implements Function2 {
    public final AgentSuggestedQueryCategory state;
    public final ThunkCallback content;
    public final Modifier4 modifier;

    public ComposableContentInvoker(AgentSuggestedQueryCategory agentSuggestedQueryCategory, ThunkCallback thunkCallback, Modifier4 modifier4, int i) {
        this.state = agentSuggestedQueryCategory;
        this.content = thunkCallback;
        this.modifier = modifier4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ResearchPanels.render(this.state, this.content, this.modifier, composer, Bits.updateChangedFlags(1));
        return UnitValue.UNIT;
    }
}
