package unnamed;

public final class bbx {
    // bit 2 of mask means "use the default (true) for enabled"
    public static zxl a(zxl modifier, boolean flag, boolean enabled, bqr bqr, bbh bbh, int mask) {
        // Every other mask bit is ignored, and flag always passes through unchanged.
        boolean resolvedEnabled = (mask & 2) != 0 ? true : enabled;
        return modifier.a0(new zax(flag, resolvedEnabled, bqr, bbh));
    }
}
