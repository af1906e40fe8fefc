/*
 * Stateless singleton that encodes a dgc through dlo.f, first writing its a() value under the
 * privacyContext key and then its b() value under the productIdOrigin key. Both keys are created
 * once, when the class loads.
 */
package unnamed;

import java.io.IOException;

/**
 * Encoder for {@link dgc}
 */
public final class PrivacyContextEncoder implements clo {
    public static final PrivacyContextEncoder INSTANCE = new PrivacyContextEncoder();

    public static final clg privacyContextKey =
            clg.c("privacyContext");
    public static final clg productIdOriginKey =
            clg.c("productIdOrigin");

    @Override
    public final void a(Object o, Object o1) throws IOException {
        // Arguments of any other type fail with ClassCastException before anything is written.
        dgc privacyContext = (dgc) o;
        dlo objectEncoderContext = (dlo) o1;
        objectEncoderContext.f(privacyContextKey, privacyContext.a());
        objectEncoderContext.f(productIdOriginKey, privacyContext.b());
    }
}
