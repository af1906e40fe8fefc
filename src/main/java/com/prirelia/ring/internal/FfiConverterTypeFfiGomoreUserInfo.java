package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Fixed-size record of four unsigned bytes, one short and two signed bytes: 4 + 2 + 1 + 1 = 8
 * bytes whatever the values.
 */
public final class FfiConverterTypeFfiGomoreUserInfo implements FfiConverterRustBuffer<FfiGomoreUserInfo> {
    public static final FfiConverterTypeFfiGomoreUserInfo INSTANCE = new FfiConverterTypeFfiGomoreUserInfo();

    private FfiConverterTypeFfiGomoreUserInfo() {}

    @Override
    public long allocationSize_I7RO_PI(FfiGomoreUserInfo info) {
        long acc = 0L;

        // The first four fields are unsigned bytes and the last two are signed. Each width must
        // agree across allocationSize, read, write and the other side of the boundary, or every
        // later field shifts.
        acc = FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(info.getAge_w2LRezQ());
        acc = acc + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(info.getSex_w2LRezQ());
        acc = acc + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(info.getHeight_w2LRezQ());
        acc = acc + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(info.getWeight_w2LRezQ());
        acc = acc + FfiConverterShort.INSTANCE.allocationSize_I7RO_PI_2(info.getMaximumHeartRate());
        acc = acc + FfiConverterByte.INSTANCE.allocationSize_I7RO_PI_2(info.getNormalHeartRate());
        acc = acc + FfiConverterByte.INSTANCE.allocationSize_I7RO_PI_2(info.getMaximalOxygenUptake());
        return acc;
    }

    @Override
    public FfiGomoreUserInfo lift(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, buf);
    }

    @Override
    public FfiGomoreUserInfo liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public FfiGomoreUserInfo read(ByteBuffer buf) {
        // The seven fields are read in write's order. The trailing null consumes nothing from the
        // buffer.
        return new FfiGomoreUserInfo(
            FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
            FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
            FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
            FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
            FfiConverterShort.INSTANCE.read(buf),
            FfiConverterByte.INSTANCE.read(buf),
            FfiConverterByte.INSTANCE.read(buf),
            null
        );
    }

    @Override
    public RustBuffer.ByValue lower(FfiGomoreUserInfo info) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, info);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiGomoreUserInfo info) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, info);
    }

    @Override
    public void write(FfiGomoreUserInfo value, ByteBuffer buf) {
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getAge_w2LRezQ(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getSex_w2LRezQ(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getHeight_w2LRezQ(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getWeight_w2LRezQ(), buf);
        FfiConverterShort.INSTANCE.write(value.getMaximumHeartRate(), buf);
        FfiConverterByte.INSTANCE.write(value.getNormalHeartRate(), buf);
        FfiConverterByte.INSTANCE.write(value.getMaximalOxygenUptake(), buf);
    }
}
