/*
 * A 64-byte digest built on fwk. reset loads eight 64-bit chaining values, copy and b duplicate
 * state through the fwk copy constructor and g, and doFinal writes all eight values out and then
 * resets.
 */
package unnamed;

public final class DrbgMac extends fwk {

    public DrbgMac() {
    }

    public DrbgMac(fwk m) {
        super(m);
    }

    @Override
    public final int getDigestSize()
    {
        return 64;
    }

    @Override
    public final String getAlgorithmName() { return "SHA-512"; }

    @Override
    public final void b(grl m) {
        // The argument is cast to DrbgMac, so a grl of any other type throws ClassCastException.
        g((DrbgMac)m);
    }

    @Override
    public final grl copy() {
        return new DrbgMac(this);
    }

    @Override
    public final void reset()
    {
        super.reset();

        // SHA-512 initial hash values
        e = 0x6a09e667f3bcc908L;
        f = 0xbb67ae8584caa73bL;
        g = 0x3c6ef372fe94f82bL;
        h = 0xa54ff53a5f1d36f1L;
        i = 0x510e527fade682d1L;
        j = 0x9b05688c2b3e6c1fL;
        k = 0x1f83d9abfb41bd6bL;
        l = 0x5be0cd19137e2179L;
    }

    @Override
    public final int doFinal(byte[] out, int outOff)
    {
        h();

        // The eight values go at offsets stepping by 8 from outOff up to outOff + 56, so out needs
        // 64 bytes from outOff, matching the 64 returned; for outOff 10 that is bytes 10 to 73.
        coy.F(e, outOff +  0, out);
        coy.F(f, outOff +  8, out);
        coy.F(g, outOff + 16, out);
        coy.F(h, outOff + 24, out);
        coy.F(i, outOff + 32, out);
        coy.F(j, outOff + 40, out);
        coy.F(k, outOff + 48, out);
        coy.F(l, outOff + 56, out);

        // Resetting after output means the next use starts again from the initial values set in
        // reset.
        reset();

        return 64;
    }
}
