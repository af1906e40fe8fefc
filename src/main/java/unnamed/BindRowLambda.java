package unnamed;

public final class BindRowLambda implements pbh {
    public final ChatScreenState.ActiveSession session;
    public final MainRootViewModel viewModel;
    public final ThunkCallback onBack;
    public final SingleParamCallback onSelect;
    public final int changed;

    public BindRowLambda(ChatScreenState.ActiveSession activeSession, MainRootViewModel mainRootViewModel, ThunkCallback thunkCallback, SingleParamCallback singleParamCallback, int i) {
        this.session = activeSession;
        this.viewModel = mainRootViewModel;
        this.onBack = thunkCallback;
        this.onSelect = singleParamCallback;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = Bits.b(this.changed | 1);
        ChatRootHostKt.ChatRootPage(this.session, this.viewModel, this.onBack, this.onSelect, composer, updateChangedFlags);
        return UnitValue.UNIT;
    }
}
