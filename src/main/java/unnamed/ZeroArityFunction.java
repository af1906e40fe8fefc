package unnamed;

public final class ZeroArityFunction extends xb2 implements w9h {
    public static final ZeroArityFunction INSTANCE = new ZeroArityFunction();

    public ZeroArityFunction() {
        super(0);
    }
}
