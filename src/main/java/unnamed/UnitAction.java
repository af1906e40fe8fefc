package unnamed;

public final class UnitAction implements zah {

    @Override
    public Object invoke() {
        // Does nothing and returns jvx.a on every call.
        return jvx.a;
    }
}
