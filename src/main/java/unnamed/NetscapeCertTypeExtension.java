/*
 * DER bit-string value copied from another bit string's bytes and pad bits, printed as a
 * hexadecimal integer.
 */
package unnamed;

public final class NetscapeCertTypeExtension extends DerLazyContent {
    public NetscapeCertTypeExtension(DerLazyContent extension) {
        super(extension.getBytes(), extension.getPadBits());
    }

    @Override
    public final String toString() {
        // For example, an intValue of 128 prints as "NetscapeCertType: 0x80".
        return "NetscapeCertType: 0x" + Integer.toHexString(intValue());
    }
}
