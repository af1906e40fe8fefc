/*
 * Singleton serializer for o620 values whose static block runs once when the class loads, passing
 * ot20.a a structure built from nested t220 and be20 calls over j220 with the numbers 1, 2 and 3.
 */
package unnamed;

import java.io.IOException;

public final class RequestSerializer implements clo {
  public static final RequestSerializer INSTANCE = new RequestSerializer();

  static {
    ot20.a(
        t220.a(
            j220.class,
            be20.a(
                t220.a(
                    j220.class,
                    be20.a(t220.a(j220.class, new g120(1)), 2)),
                3)));
  }

  @Override
  public final void a(final Object value, final Object to) throws IOException {
    o620 message = (o620) value;
    dlo context = (dlo) to;
    throw null;
  }
}
