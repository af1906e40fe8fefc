/*
 * Singleton ResultTransformer whose class setup builds a registry from MessageType entries when
 * the class is first loaded.
 */
package unnamed;

import java.io.IOException;

public final class DescriptorEncoderB implements ResultTransformer {
	public static final DescriptorEncoderB instance;

	static {
		instance = new DescriptorEncoderB();
		// Nests five class-map layers: the innermost holds Factory(1), and each outer layer binds
		// the previous one with 2, 3, 4 and then 5.
		RegistryBuilder.build(TypeMapUtils.newClassMap(MessageType.class, Binding.bind(TypeMapUtils.newClassMap(MessageType.class, Binding.bind(TypeMapUtils.newClassMap(MessageType.class, Binding.bind(TypeMapUtils.newClassMap(MessageType.class, Binding.bind(TypeMapUtils.newClassMap(MessageType.class, new Factory(1)), 2)), 3)), 4)), 5)));
	}

	@Override
	public void encode(Object p, Object p1) throws IOException {
		// Casts fail with ClassCastException on argument types other than these.
		EmptyMarker7 marker = (EmptyMarker7) p;
		ValueWriter writer = (ValueWriter) p1;
		throw null;
	}

}
