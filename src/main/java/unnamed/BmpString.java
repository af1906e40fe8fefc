/*
 * An ASN.1 BMPString held as a char array. Each char is written as two big-endian bytes after tag
 * 30. Equality, hashing and encoding all read the same array directly.
 */
package unnamed;

import java.io.IOException;

public final class BmpString extends ASN1Primitive implements ASN1String {

    public final char[] chars;

    public BmpString(char[] chars) {
        this.chars = chars;
    }

    public BmpString(String string) {
        this.chars = string.toCharArray();
    }

    @Override
    public final String getString() {
        return new String(this.chars);
    }

    /**
     * Arrays match when they are the same reference, or when both are non-null with equal length
     * and identical chars.
     */
    @Override
    public final boolean asn1Equals(ASN1Primitive o) {
        if (!(o instanceof BmpString)) {
            return false;
        }

        char[] that = ((BmpString) o).chars;
        char[] thisChars = this.chars;
        if (thisChars == that) {
            return true;
        }
        if (thisChars == null || that == null || thisChars.length != that.length) {
            return false;
        }

        for (int i = 0; i != thisChars.length; i++) {
            if (thisChars[i] != that[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        char[] chs = this.chars;
        if (chs == null) {
            return 0;
        }
        // For {'A'}: hc starts at 2, times 257 gives 514, and 514 ^ 65 gives 579.
        int hc = chs.length + 1;
        // The loop walks from the last char to the first.
        for (int i = chs.length - 1; i >= 0; i--) {
            int ch = chs[i];
            hc *= 257;
            hc ^= ch;
        }
        return hc;
    }

    @Override
    public final void encode(ASN1OutputStream out) throws IOException {
        out.write(30);
        // The body length is twice the char count, so "AB" is written as 30, length 4, then 00 41
        // 00 42.
        out.writeLength(chars.length * 2);

        for (int i = 0; i != this.chars.length; i++) {
            char ch = this.chars[i];
            out.write((byte) (ch >> 8));
            out.write((byte) ch);
        }
    }

    @Override
    public final int encodedLength() {
        int length = this.chars.length * 2;
        // One byte for the tag, plus the length field reported by calculateBodyLength, plus the
        // body bytes.
        return StreamUtil.calculateBodyLength(length) + 1 + length;
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final String toString() {
        return getString();
    }

}
