/*
 * Exposes one shared ResultTransformer instance for SessionRecord values written through a
 * ValueWriter.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder2 implements ResultTransformer {
   public static final SessionEncoder2 INSTANCE = new SessionEncoder2();

   static {
      // Runs once at class load. It nests FeatureFlag registrations tagged 1 through 4, innermost
      // first, and hands them to Registrar.build.
      Registrar.build(ClassRegistry2.with(FeatureFlag.class, ArgumentAdapter.next(ClassRegistry2.with(FeatureFlag.class, ArgumentAdapter.next(ClassRegistry2.with(FeatureFlag.class, ArgumentAdapter.next(ClassRegistry2.with(FeatureFlag.class, new IntHolder(1)), 2)), 3)), 4)));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // A value that is not a SessionRecord, or a context that is not a ValueWriter, fails here
      // with ClassCastException.
      SessionRecord record = (SessionRecord)value;
      ValueWriter writer = (ValueWriter)context;
      throw null;
   }
}
