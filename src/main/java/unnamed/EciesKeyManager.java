/*
 * Singleton bridge that reports KeyPrimitive as both its key class and its primitive class. It
 * turns a key input and its parameters into a primary keyset through KeysetUtil. TYPE_PARSER links
 * KeyProto to KeyPrimitive for type-based lookup.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class EciesKeyManager implements PrimitiveBridge<KeyPrimitive, KeyPrimitive> {
    public static final EciesKeyManager INSTANCE = new EciesKeyManager();
    public static final KeyTypeEntry TYPE_PARSER;

    static {
        TYPE_PARSER = new KeyTypeEntry(KeyProto.class, KeyPrimitive.class, new io.sentry.android.core.k2());
    }

    @Override
    public final Class<KeyPrimitive> getKeyClass() {
        return KeyPrimitive.class;
    }

    @Override
    public final Class<KeyPrimitive> getPrimitiveClass() {
        return KeyPrimitive.class;
    }

    @Override
    public final Object parseKey(KeyInput input, KeyParams params) throws GeneralSecurityException {
        // Any GeneralSecurityException from keyset building passes straight to the caller.
        return KeysetUtil.primaryKeyset(input, params);
    }
}
