/*
 * Singleton ResultTransformer for ReportRecord values. Class initialization registers, in
 * TypeRegistry, a class map from MessageType to a Factory built with 1.
 */
package unnamed;

import java.io.IOException;

public final class ReportEncoder implements ResultTransformer {

  public static final ReportEncoder INSTANCE = new ReportEncoder();

  @Override
  public final void encode(Object input, Object output) throws IOException {
    ReportRecord report = (ReportRecord) input;
    ValueWriter writer = (ValueWriter) output;
    throw null;
  }

  static {
    TypeRegistry.register(
      TypeMapUtils.newClassMap(
        MessageType.class,
        new Factory(1)
      )
    );
  }
}
