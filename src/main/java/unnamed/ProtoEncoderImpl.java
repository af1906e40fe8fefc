/*
 * Singleton encoder whose static block registers a FeatureFlag entry in Registrar, built with an
 * IntHolder of 1 and argument 2, when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoderImpl implements ResultTransformer {
  public static final ProtoEncoderImpl INSTANCE = new ProtoEncoderImpl();

  static {
    Class<FeatureFlag> flagClass = FeatureFlag.class;
    Registrar.register(ClassRegistry2.of(FeatureFlag.class,
        ArgumentAdapter.of(ClassRegistry2.of(flagClass, new IntHolder(1)), 2)));
  }

  @Override
  public final void encode(Object key, Object marker) throws IOException {
    ProtoMessage message = (ProtoMessage) key;
    ValueWriter writer = (ValueWriter) marker;
    throw null;
  }
}
