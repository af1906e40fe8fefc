package unnamed;

public final class BooleanActionInvoker implements SingleParamCallback {
    public final TwoParamCallback action;
    public final AgentTool tool;

    public BooleanActionInvoker(TwoParamCallback action, AgentTool tool) {
        this.action = action;
        this.tool = tool;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        ((java.lang.Boolean) obj).booleanValue();
        // Passes tool and the flag to the two-argument action. A non-Boolean argument throws
        // ClassCastException.
        action.invoke(tool, (java.lang.Boolean) obj);
        UnitValue unitValue = UnitValue.UNIT;
        return unitValue;
    }
}
