/*
 * Packs four bytes into a 32-bit flag word and sets or clears single bits in it.
 */
package unnamed;

public final class BitField {
    public boolean enabled = false;
    public int bits = 0;

    /**
     * Needs at least four bytes; {1,2,3,4} gives 0x01020304.
     */
    public BitField(byte[] bytes) {
        bits |= (bytes[0] & 0xFF);
        bits <<= 8;
        bits |= (bytes[1] & 0xFF);
        bits <<= 8;
        bits |= (bytes[2] & 0xFF);
        bits <<= 8;
        bits |= (bytes[3] & 0xFF);
    }

    /**
     * Bit numbers are 1-based: 1 is the lowest bit and 32 is the sign bit.
     */
    public final void setBit(int bitNumber, boolean value) {
        if (value) {
            this.bits |= 1 << (bitNumber - 1);
        } else {
            this.bits &= ~(1 << (bitNumber - 1));
        }
    }

    public BitField() {}
}
