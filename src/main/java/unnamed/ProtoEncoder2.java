/*
 * Singleton encoder for FeatureFlag values. Its static block runs once when the class loads and
 * registers a nested chain of FeatureFlag field descriptors built with indices 1, 2 and 3.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoder2 implements Serializer2 {
   public static final ProtoEncoder2 INSTANCE = new ProtoEncoder2();

   static {
      Class<FeatureFlag> flagClass = FeatureFlag.class;
      Class<FeatureFlag> flagClass2 = FeatureFlag.class;
      Registrar.register(ClassRegistry2.field(FeatureFlag.class, ArgumentAdapter.withIndex(ClassRegistry2.field(flagClass2, ArgumentAdapter.withIndex(ClassRegistry2.field(flagClass, new IntHolder(1)), 2)), 3)));
   }

   @Override
   public final void encode(Object var1, Object var2) throws IOException {
      FeatureFlagValue value = (FeatureFlagValue) var1;
      ValueWriter writer = (ValueWriter) var2;
      throw null;
   }
}
