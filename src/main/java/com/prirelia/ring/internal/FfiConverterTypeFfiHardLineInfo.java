package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Fixed 13-byte record: three unsigned ints of 4 bytes each, then one unsigned status byte.
 */
public final class FfiConverterTypeFfiHardLineInfo implements FfiConverterRustBuffer<FfiHardLineInfo> {
    public static final FfiConverterTypeFfiHardLineInfo INSTANCE = new FfiConverterTypeFfiHardLineInfo();

    private FfiConverterTypeFfiHardLineInfo() {}

    @Override
    public long allocationSize_I7RO_PI(FfiHardLineInfo value) {
        long acc = 0L;

        // Changing a width here without changing read and write leaves lower's buffer the wrong
        // size.
        acc = FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getTotal_pVg5ArA());
        acc = acc + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getCurrent_pVg5ArA());
        acc = acc + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getTime_pVg5ArA());
        acc = acc + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getStatus_w2LRezQ());
        return acc;
    }

    @Override
    public FfiHardLineInfo lift(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, buf);
    }

    @Override
    public FfiHardLineInfo liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public FfiHardLineInfo read(ByteBuffer buf) {
        // Read order (Total, Current, Time, Status) mirrors write. The three ints share a type, so
        // swapping them would still parse but put values in the wrong fields.
        return new FfiHardLineInfo(
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
            null
        );
    }

    @Override
    public RustBuffer.ByValue lower(FfiHardLineInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiHardLineInfo value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public void write(FfiHardLineInfo value, ByteBuffer buf) {
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getTotal_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getCurrent_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getTime_pVg5ArA(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getStatus_w2LRezQ(), buf);
    }
}
