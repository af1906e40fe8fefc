/*
 * Zero-argument callback whose kind, fixed at construction, picks one of two actions on the stored
 * target and argument; it returns Unit in both cases.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchAction8 implements Function0 {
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
        // Kind 0 sets the ask context's selection; any other kind, not just 1, calls the target as
        // a one-argument function with the topic record.
        switch (this.kind) {
            case 0:
                ((AskContext) this.target).selection.setValue((AskSelection) this.argument);
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke((TopicRecord) this.argument);
                return Unit.INSTANCE;
        }
    }
}
