/*
 * Wraps an action so it runs only while the shared connection's status is not Connecting. During
 * connecting, invoking it does nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectingGuardAction implements Function0 {
    public final ConnectionHolder connection;
    public final Function0 action;

    public ConnectingGuardAction(ConnectionHolder connectionHolder, Function0 thunkCallback) {
        this.connection = connectionHolder;
        this.action = thunkCallback;
    }

    @Override
    public final Object invoke() {
        // The status is read at call time, so the same wrapper starts working again once
        // connecting ends.
        if (this.connection.status != ConnectionStatus.Connecting) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
