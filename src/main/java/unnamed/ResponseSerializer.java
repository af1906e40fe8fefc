/*
 * Singleton serializer for ed40 values whose static block runs once when the class loads, passing
 * ot20.a a structure built from nested mnj and nt20 calls over hg20.
 */
package unnamed;

import java.io.IOException;

public final class ResponseSerializer implements clo {
  public static final ResponseSerializer INSTANCE = new ResponseSerializer();

  static {
    ot20.a(
        mnj.a(
            hg20.class,
            nt20.a(mnj.a(hg20.class, new ie20(1)), 2)));
  }

  @Override
  public final void a(final Object value, final Object to) throws IOException {
    ed40 message = (ed40) value;
    dlo context = (dlo) to;
    throw null;
  }
}
