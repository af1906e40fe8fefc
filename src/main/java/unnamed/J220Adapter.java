/*
 * A singleton ResultTransformer for encoded entries. When the class is initialized, it registers a
 * chain of four nested FeatureFlag bindings, with an IntHolder of 1 innermost.
 */
package unnamed;

import java.io.IOException;

public final class J220Adapter implements ResultTransformer {
   public static final J220Adapter INSTANCE = new J220Adapter();

   static {
      Class<FeatureFlag> firstType = FeatureFlag.class;
      Class<FeatureFlag> secondType = FeatureFlag.class;
      Class<FeatureFlag> thirdType = FeatureFlag.class;
      // Read from the inside out: bind firstType to IntHolder(1) and wrap it at index 2, bind
      // secondType and wrap at 3, bind thirdType and wrap at 4, then bind FeatureFlag around the
      // result.
      Registrar.register(ClassRegistry2.bind(FeatureFlag.class, ArgumentAdapter.withIndex(ClassRegistry2.bind(thirdType, ArgumentAdapter.withIndex(ClassRegistry2.bind(secondType, ArgumentAdapter.withIndex(ClassRegistry2.bind(firstType, new IntHolder(1)), 2)), 3)), 4)));
   }

   @Override
   public final void write(Object value, Object output) throws IOException {
      EncodedEntry entry = (EncodedEntry)value;
      ValueWriter writer = (ValueWriter)output;
      throw null;
   }
}
