package unnamed;

import kotlin.Unit;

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
                return Unit.INSTANCE;
            default:
                ((SingleParamCallback) this.target).invoke((TopicRecord) this.argument);
                return Unit.INSTANCE;
        }
    }
}
