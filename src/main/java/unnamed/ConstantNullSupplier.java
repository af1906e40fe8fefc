package unnamed;

public final class ConstantNullSupplier implements Function0 {
	@Override
	public final Object invoke() {
		return DefaultHolder.INSTANCE;
	}
}
