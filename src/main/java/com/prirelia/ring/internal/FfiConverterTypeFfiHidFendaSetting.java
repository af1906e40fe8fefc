package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Fixed 4-byte record of four unsigned bytes, one per field, with no tag or prefix.
 */
public final class FfiConverterTypeFfiHidFendaSetting implements FfiConverterRustBuffer<FfiHidFendaSetting> {
    public static final FfiConverterTypeFfiHidFendaSetting INSTANCE = new FfiConverterTypeFfiHidFendaSetting();

    private FfiConverterTypeFfiHidFendaSetting() {}

    @Override
    public long allocationSize_I7RO_PI(FfiHidFendaSetting value) {
        long acc = 0L;

        // Always 1 + 1 + 1 + 1 = 4 bytes, independent of the field values.
        acc = FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getSh_w2LRezQ());
        acc = acc + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getXh_w2LRezQ());
        acc = acc + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getDxz_w2LRezQ());
        acc = acc + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getNyn_w2LRezQ());
        return acc;
    }

    @Override
    public FfiHidFendaSetting lift(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, buf);
    }

    @Override
    public FfiHidFendaSetting liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public FfiHidFendaSetting read(ByteBuffer buf) {
        // The four values are positional only. Reading them in any order other than write's (Sh,
        // Xh, Dxz, Nyn) would silently swap settings rather than fail.
        return new FfiHidFendaSetting(
            FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
            FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
            FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
            FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
            null
        );
    }

    @Override
    public RustBuffer.ByValue lower(FfiHidFendaSetting value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiHidFendaSetting value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public void write(FfiHidFendaSetting value, ByteBuffer buf) {
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getSh_w2LRezQ(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getXh_w2LRezQ(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getDxz_w2LRezQ(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getNyn_w2LRezQ(), buf);
    }
}
