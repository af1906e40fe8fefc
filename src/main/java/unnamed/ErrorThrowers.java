/*
 * Static helpers that each either throw or write, plus a listener whose invoke only null-checks
 * its event via getClass.
 */
package unnamed;

public final class ErrorThrowers implements EventHub.Listener {
    public static void a(int expectedType, int elementIndex) {
        throw new ArrayIndexOutOfBoundsException(
                "Failed writing " + (char) expectedType + " at index " + elementIndex
        );
    }

    public static void b(StringSink sink, String identity, String publicKey, String commitment, String challenge) {
        // The four strings are written in a fixed order: identity, public key, commitment,
        // challenge.
        sink.r(identity);
        sink.r(publicKey);
        sink.r(commitment);
        sink.r(challenge);
    }

    public static void c(String key, Object[] obj) {
        final String value;
        // A malformed pattern throws IllegalFormatException here, before the intended exception is
        // built.
        value = String.format(key, obj);
        throw new com.xiaomi.mipush.sdk.m.a(value);
    }

    @Override
    public void invoke(Object event) {
        ((Event) event).getClass();
    }
}
