package unnamed;

public final class BooleanConsumerTask implements SingleParamCallback<Object, Object> {
    public final AgentPluginConnectionView target;
    public final Function2<AgentPluginConnectionView, Boolean, UnitValue> onValue;

    public BooleanConsumerTask(Function2<? super AgentPluginConnectionView, ? super Boolean, UnitValue> onValue, AgentPluginConnectionView target) {
        this.onValue = (Function2<AgentPluginConnectionView, Boolean, UnitValue>) onValue;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean value = (Boolean) o;
        value.getClass();
        onValue.invoke(target, value);
        return UnitValue.UNIT;
    }
}
