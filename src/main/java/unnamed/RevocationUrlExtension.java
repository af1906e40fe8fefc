/*
 * Wraps decoded bytes as an IA5 string whose text form is prefixed with a NetscapeRevocationURL
 * label.
 */
package unnamed;

public final class RevocationUrlExtension extends Ia5String {
    public RevocationUrlExtension(RawString v) {
        super(StringDecoder.decode(v.bytes));
    }

    @Override
    public final String toString() {
        return "NetscapeRevocationURL: ".concat(StringDecoder.decode(bytes));
    }
}
