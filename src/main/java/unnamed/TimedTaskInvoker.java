package unnamed;

public final class TimedTaskInvoker implements pbh {
    public final CredentialField field;
    public final String label;
    public final SingleParamCallback onChange;

    public TimedTaskInvoker(CredentialField field, String label, SingleParamCallback singleParamCallback, int i) {
        this.field = field;
        this.label = label;
        this.onChange = singleParamCallback;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        pzc composer = (pzc) obj;
        ConnectorComponents.CredentialField(this.field, this.label, this.onChange, composer, Bits.changedFlags(1));
        return UnitValue.UNIT;
    }
}
