/*
 * Computes an X448 shared secret. flush stores the private key object. write takes the peer's
 * 56-byte public value from the given buffer, runs a Montgomery ladder over the clamped scalar and
 * encodes the 56-byte result into buf at bufOff, using field helpers in BaseSingleton. size
 * reports that fixed output length. flush must come before write, since write reads x448Key.
 */
package unnamed;

public final class X448KeyAgreement implements ByteSink2 {
    /**
     * Private key set by flush; its b array supplies the 56-byte scalar that write reads.
     */
    public m2z x448Key;

    @Override
    public final int size() {
        return 56;
    }

    @Override
    public final void write(FlagOption output, byte[] buf, int bufOff) {
        byte[] k = ((FixedLengthBuffer)output).buffer;
        byte[] scalar = this.x448Key.b;
        byte[] out = new byte[56];
        // Copies the first 56 bytes of the peer value, so decoding works on a separate buffer.
        System.arraycopy(k, 0, out, 0, out.length);
        int[] m_latticeBasisReduction = new int[14];

        for(int i = 0; i < 14; ++i) {
            int bs = i * 4;
            // Packs the scalar little-endian into 14 words of 32 bits; the top byte is not masked,
            // but shifting it left by 24 pushes its sign-extension bits out.
            m_latticeBasisReduction[i] = scalar[bs] & 255 | (scalar[bs + 1] & 255) << 8 | (scalar[bs + 2] & 255) << 16 | scalar[bs + 3] << 24;
        }

        // Clamps the scalar: clearing the two low bits makes it a multiple of 4, and setting bit
        // 447 fixes the top bit the ladder starts from.
        m_latticeBasisReduction[0] &= -4;
        m_latticeBasisReduction[13] |= Integer.MIN_VALUE;

        int[] newE = new int[16];
        BaseSingleton.decode(out, newE);
        int[] x1 = new int[16];
        BaseSingleton.scale(0, 0, newE, x1);
        int[] z1 = new int[16];
        // The projective pairs start as x1:z1 equal to u:1 and x2:z2 equal to 1:0.
        z1[0] = 1;
        int[] x2 = new int[16];
        x2[0] = 1;
        int[] z2 = new int[16];
        int[] x3 = new int[16];
        int[] z3 = new int[16];
        // Bit counter: each pass decrements t before reading bit t, so the loop consumes bits 446
        // down to 1.
        int t = 447;
        int swap = 1;

        int k_t;
        int diff;
        // Ladder over the scalar bits from the top down.
        while(true) {
            BaseSingleton.add(x2, z2, x3);
            BaseSingleton.subtract(x2, z2, x2);
            BaseSingleton.add(x1, z1, z2);
            BaseSingleton.subtract(x1, z1, x1);
            BaseSingleton.multiply(x3, x1, x3);
            BaseSingleton.multiply(x2, z2, x2);
            BaseSingleton.square(z2, z2);
            BaseSingleton.square(x1, x1);
            BaseSingleton.subtract(z2, x1, z3);
            BaseSingleton.multiplySmall(39082, z3, z1);
            BaseSingleton.add(z1, x1, z1);
            BaseSingleton.multiply(z1, z3, z1);
            BaseSingleton.multiply(x1, z2, x1);
            BaseSingleton.subtract(x3, x2, z2);
            BaseSingleton.add(x3, x2, x2);
            BaseSingleton.square(x2, x2);
            BaseSingleton.square(z2, z2);
            BaseSingleton.multiply(z2, newE, z2);
            --t;
            // Reads bit t: t >>> 5 picks the word and t & 31 the bit, so t = 446 gives word 13,
            // bit 30.
            k_t = m_latticeBasisReduction[t >>> 5] >>> (t & 31) & 1;
            // Swapping only when the bit differs from the previous one keeps the swap pattern free
            // of branches on scalar bits.
            diff = swap ^ k_t;
            BaseSingleton.conditionalSwap(diff, x1, x2);
            BaseSingleton.conditionalSwap(diff, z1, z2);
            if (t < 2) {
                // Two plain doublings account for the low scalar bits cleared by clamping.
                for(int i = 0; i < 2; ++i) {
                    int[] a = new int[16];
                    int[] b = new int[16];
                    BaseSingleton.add(x1, z1, a);
                    BaseSingleton.subtract(x1, z1, b);
                    BaseSingleton.square(a, a);
                    BaseSingleton.square(b, b);
                    BaseSingleton.multiply(a, b, x1);
                    BaseSingleton.subtract(a, b, a);
                    BaseSingleton.multiplySmall(39082, a, z1);
                    BaseSingleton.add(z1, b, z1);
                    BaseSingleton.multiply(z1, a, z1);
                }

                // Converts back to affine form as x1 divided by z1 by inverting z1.
                BaseSingleton.invert(z1, z1);
                BaseSingleton.multiply(x1, z1, x1);
                BaseSingleton.adjust(1, x1);
                BaseSingleton.adjust(-1, x1);
                BaseSingleton.encode(bufOff, buf, x1);
                int i = 0;

                // ORs every output byte together; the result is 0 only if all 56 bytes are 0, and
                // that case is reported as a failed agreement.
                for(int j = 0; j < 56; ++j) {
                    i |= buf[bufOff + j];
                }

                if (i == 0) {
                    CoroutineErrors.error("X448 agreement failed");
                }

                return;
            }

            // Remembers this bit, so the next pass swaps only when the bit changes.
            swap = k_t;
        }
    }

    @Override
    public final void flush(FlagOption output) {
        // Stores the private key for the next write; the cast fails if output is not an m2z.
        this.x448Key = (m2z)output;
    }
}
