package unnamed;

public final class ThunkAdapter implements SingleParamCallback {
    public final ThunkCallback action;

    public ThunkAdapter(ThunkCallback callback) {
        this.action = callback;
    }

    @Override
    public Object invoke(Object o) {
        Density2 measureScope = (Density2) o;
        return (smo) this.action.invoke();
    }
}
