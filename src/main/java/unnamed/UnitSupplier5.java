package unnamed;

public final class UnitSupplier5 implements zah {
    @Override
    public final Object invoke() {
        return jvx.a;
    }
}
