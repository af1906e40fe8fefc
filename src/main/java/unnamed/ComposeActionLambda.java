package unnamed;

public final class ComposeActionLambda implements pbh {
    public final AskTopicUiState uiState;
    public final ThunkCallback action;
    public final SingleParamCallback callback;

    public ComposeActionLambda(AskTopicUiState askTopicUiState, ThunkCallback thunkCallback, SingleParamCallback singleParamCallback, int i) {
        this.uiState = askTopicUiState;
        this.action = thunkCallback;
        this.callback = singleParamCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        SessionComposables.renderActionPanel(this.uiState, this.action, this.callback, composer, Bits.changedFlags(1));
        return UnitValue.UNIT;
    }
}
