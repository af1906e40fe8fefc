/*
 * Pairs a key class with a primitive class and parses serialized keys.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveBridge<B, P> {
    Class<B> getKeyClass();

    Class<P> getPrimitiveClass();

    Object parseKey(SerializedKey serializedKey, ParseOptions parseOptions) throws GeneralSecurityException;
}
