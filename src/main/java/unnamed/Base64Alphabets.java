/*
 * Holds the bytes of the standard Base64 alphabet (A to Z, a to z, 0 to 9, then plus and slash),
 * built once at class load from their UTF-8 encoding.
 */
package unnamed;

public final class Base64Alphabets {
    public static final byte[] STANDARD_ALPHABET;

    static {
        ByteString3 empty = ByteString3.EMPTY;
        STANDARD_ALPHABET = ByteString3.Companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ByteString3.Companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
