/*
 * Runs one of two no-argument actions, chosen by mode, after casting the stored target and
 * argument to the types that branch expects.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DualModeAction implements Function0 {
    public final int mode;
    public final Object target;
    public final Object argument;

    public DualModeAction(int mode, Object obj, Object obj2) {
        this.mode = mode;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // Mode 0 expects a SidebarNavigator target and a ChatHistoryViewModel argument, and
            // presents a chat history route.
            case 0:
                ((SidebarNavigator) this.target).presentFromHost(new ChatHistoryRoute((ChatHistoryViewModel) this.argument));
                return Unit.INSTANCE;
            // Any other mode expects a one-argument function and calls it with the recording row's
            // source file.
            default:
                ((Function1) this.target).invoke(((RingRecordingRow) this.argument).sourceFile);
                return Unit.INSTANCE;
        }
    }
}
