package unnamed;

public abstract class MutableStateHolder {
    public final Object value;

    public MutableStateHolder(SingleParamCallback singleParamCallback) {
        this.value = singleParamCallback;
    }

    public MutableStateHolder() {
        this.value = StateFactory.create(Boolean.FALSE);
    }

    public abstract Object getValue2();

    public abstract void setValue(Object obj);

    public abstract void addListener(DialogState2 dialogState);

    public abstract void dispose();
}
