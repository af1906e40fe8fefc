/*
 * Singleton whose static initializer passes the annotation type j220 through t220.a, be20.a and
 * ot20.a once at class load; a casts its arguments to fm40 and dlo.
 */
package unnamed;

import java.io.IOException;

public final class MessageSerializer4 implements clo {
  public static final MessageSerializer4 INSTANCE = new MessageSerializer4();

  static {
    Class<j220> annotationType = j220.class;
    ot20.a(t220.a(j220.class, be20.a(t220.a(annotationType, new g120(1)), 2)));
  }

    @Override
  public final void a(final Object value, final Object context) throws IOException {
    final fm40 message = (fm40) value;
    final dlo writer = (dlo) context;
    throw null;
}
}
