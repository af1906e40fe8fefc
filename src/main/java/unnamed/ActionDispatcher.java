package unnamed;

public final class ActionDispatcher implements ThunkCallback {
    public final int kind;
    public final SingleParamCallback handler;
    public final Object value;

    public ActionDispatcher(SingleParamCallback singleParamCallback, Object obj, int i) {
        this.kind = i;
        this.handler = singleParamCallback;
        this.value = obj;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.value;
        SingleParamCallback singleParamCallback = this.handler;
        switch (i) {
            case 0:
                singleParamCallback.invoke((AccountBinding) obj);
                return UnitValue.UNIT;
            default:
                singleParamCallback.invoke((McpCustomConnector) obj);
                return UnitValue.UNIT;
        }
    }
}
