package unnamed;

public final class ConnectingGuardAction implements ThunkCallback {
    public final ConnectionHolder connection;
    public final ThunkCallback action;

    public ConnectingGuardAction(ConnectionHolder connectionHolder, ThunkCallback thunkCallback) {
        this.connection = connectionHolder;
        this.action = thunkCallback;
    }

    @Override
    public final Object invoke() {
        if (this.connection.status != ConnectionStatus.Connecting) {
            this.action.invoke();
        }
        return UnitValue.UNIT;
    }
}
