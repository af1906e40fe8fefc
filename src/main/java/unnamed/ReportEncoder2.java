/*
 * Exposes one shared ResultTransformer instance for ReportRecord values written through a
 * ValueWriter.
 */
package unnamed;

import java.io.IOException;

public final class ReportEncoder2 implements ResultTransformer {
   public static final ReportEncoder2 INSTANCE = new ReportEncoder2();

   static {
      // Runs once at class load. It nests FeatureFlag registrations tagged 1 through 5, innermost
      // first, and passes the result to Registrar.build.
      Registrar.build(ClassRegistry2.with(FeatureFlag.class, ArgumentAdapter.next(ClassRegistry2.with(FeatureFlag.class, ArgumentAdapter.next(ClassRegistry2.with(FeatureFlag.class, ArgumentAdapter.next(ClassRegistry2.with(FeatureFlag.class, ArgumentAdapter.next(ClassRegistry2.with(FeatureFlag.class, new IntHolder(1)), 2)), 3)), 4)), 5)));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // The casts come first, so a value that is not a ReportRecord, or a context that is not a
      // ValueWriter, fails with ClassCastException.
      ReportRecord record = (ReportRecord)value;
      ValueWriter writer = (ValueWriter)context;
      throw null;
   }
}
