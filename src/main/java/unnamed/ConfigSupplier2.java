package unnamed;

import java.util.List;

public final class ConfigSupplier2 implements Supplier2 
{
	public static final ConfigSupplier2 INSTANCE = new ConfigSupplier2();

	@Override
	public final Object get()
	{
		// Touches the flag list before the current value is read.
		List list = FlagRegistry.FLAGS;
		return FlagSource.SUPPLIER.get().value();
	}
}
