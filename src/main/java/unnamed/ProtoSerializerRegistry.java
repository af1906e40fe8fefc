/*
 * A single shared transformer instance. Loading the class registers a FeatureFlag entry with
 * Registrar, built from a ClassRegistry2 pairing that is wrapped by ArgumentAdapter.adapt.
 */
package unnamed;

import java.io.IOException;

public final class ProtoSerializerRegistry implements ResultTransformer {
  public static final ProtoSerializerRegistry INSTANCE = new ProtoSerializerRegistry();

  static {
    Class<FeatureFlag> messageCls = FeatureFlag.class;
    Registrar.register(
        ClassRegistry2.of(
            messageCls,
            ArgumentAdapter.adapt(ClassRegistry2.of(messageCls, new IntHolder(1)), 2)));
  }

  @Override
  public final void encode(Object o, Object o1) throws IOException {
    EncodableMessage message = (EncodableMessage) o;
    ValueWriter pbWriter = (ValueWriter) o1;
    throw null;
  }
}
