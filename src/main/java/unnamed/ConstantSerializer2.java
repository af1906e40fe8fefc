/*
 * Shared ResultTransformer instance whose class initialisation registers with Registrar a
 * FeatureFlag entry that wraps, through ArgumentAdapter.withArgument with 2, a nested FeatureFlag
 * entry built from IntHolder(1).
 */
package unnamed;

import java.io.IOException;

public final class ConstantSerializer2 implements ResultTransformer {
   public static final ConstantSerializer2 INSTANCE = new ConstantSerializer2();
   static {
      // Static initialisers run in textual order, so INSTANCE already exists when this
      // registration runs, once per class load.
      Class<FeatureFlag> flagClass = FeatureFlag.class;
      Registrar.register(
         ClassRegistry2.create(FeatureFlag.class, ArgumentAdapter.withArgument(
            ClassRegistry2.create(flagClass, new IntHolder(1)), 2
         )));
   }

   @Override
   public final void process(Object value, Object serializer) throws IOException {
      ValueHolder v = (ValueHolder) value;
      ValueWriter writer = (ValueWriter) serializer;
      throw null;
   }
}
