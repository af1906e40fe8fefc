/*
 * Singleton encoder for x920 messages. Its static block builds a nested descriptor: g120(1) is
 * wrapped three times with tags 2, 3 and 4 through be20 and t220 over j220, and the result is
 * passed to ot20.a.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoderConfig implements clo {

    public static final ProtoEncoderConfig INSTANCE = new ProtoEncoderConfig();

    @Override
    public void a(Object value, Object context) throws IOException {
        x920 message = (x920) value;
        dlo encoderContext = (dlo) context;
        throw null;
    }

    static {
        Class<j220> innerType = j220.class;
        Class<j220> middleType = j220.class;
        Class<j220> outerType = j220.class;
        ot20.a(t220.a(j220.class, be20.a(t220.a(outerType, be20.a(t220.a(middleType, be20.a(t220.a(innerType, new g120(1)), 2)), 3)), 4)));
    }
}
