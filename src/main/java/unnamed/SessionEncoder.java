/*
 * Provides one shared ResultTransformer instance. Loading the class registers, through
 * NoopHolder.a, a class map built from MessageType and a Factory created with 1.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder implements ResultTransformer {
    public static final SessionEncoder INSTANCE = new SessionEncoder();

    static {
        NoopHolder.a(TypeMapUtils.newClassMap(MessageType.class, new Factory(1)));
    }

    public final void a(Object obj, Object obj2) throws IOException {
        SessionRecord sessionRecord = (SessionRecord) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        throw null;
    }
}
