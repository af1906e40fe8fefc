package unnamed;

public final class DispatchAction8 implements ThunkCallback {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object argument;

    public DispatchAction8(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((AskContext) this.target).selection.setValue((AskSelection) this.argument);
                return UnitValue.UNIT;
            default:
                ((SingleParamCallback) this.target).invoke((TopicRecord) this.argument);
                return UnitValue.UNIT;
        }
    }
}
