/*
 * Singleton ResultTransformer whose class setup builds a registry from FeatureFlag entries when
 * the class is first loaded.
 */
package unnamed;

import java.io.IOException;

public final class DescriptorEncoder2 implements ResultTransformer {
	public static final DescriptorEncoder2 instance;

	static {
		instance = new DescriptorEncoder2();
		// Nests three registrations: the innermost wraps IntHolder(1), and each outer layer adapts
		// the previous one with 2 and then 3.
		RegistryBuilder.build(ClassRegistry2.register(FeatureFlag.class, ArgumentAdapter.adapt(ClassRegistry2.register(FeatureFlag.class, ArgumentAdapter.adapt(ClassRegistry2.register(FeatureFlag.class, new IntHolder(1)), 2)), 3)));
	}

	@Override
	public void encode(Object p, Object p1) throws IOException {
		// Casts fail with ClassCastException on argument types other than these.
		Inquiry0 inquiry = (Inquiry0) p;
		ValueWriter writer = (ValueWriter) p1;
		throw null;
	}

}
