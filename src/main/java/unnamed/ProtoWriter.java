/*
 * A singleton ResultTransformer whose static initializer hands EncoderSetup.init a FeatureFlag
 * binding built by nesting ClassBinding and Tagging calls, with tags 2 through 5 wrapped around an
 * InitialTag of 1.
 */
package unnamed;

import java.io.IOException;

public final class ProtoWriter implements ResultTransformer {

	public static final ProtoWriter INSTANCE = new ProtoWriter();

	static {
		// All four locals hold FeatureFlag.class; the innermost bind uses first with tag 1, and
		// each outer level adds the next tag.
		Class<FeatureFlag> first = FeatureFlag.class;
		Class<FeatureFlag> second = FeatureFlag.class;
		Class<FeatureFlag> third = FeatureFlag.class;
		Class<FeatureFlag> fourth = FeatureFlag.class;
		EncoderSetup.init(ClassBinding.bind(FeatureFlag.class,
				Tagging.tag(ClassBinding.bind(fourth, Tagging.tag(ClassBinding.bind(third, Tagging.tag(ClassBinding.bind(second,
						Tagging.tag(ClassBinding.bind(first, new InitialTag(1)), 2)), 3)), 4)), 5)));
	}

	@Override
	public final void encode(Object obj, Object obj2) throws IOException {
		// The arguments are cast first, so arguments of other types fail here with
		// ClassCastException.
		WriterTarget target = (WriterTarget) obj;
		ValueWriter writer = (ValueWriter) obj2;
		throw null;
	}

}
