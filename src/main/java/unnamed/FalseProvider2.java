package unnamed;

public final class FalseProvider2 implements ThunkCallback {
    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
