package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Record of a boolean flag followed by a length-prefixed string, in that fixed order.
 */
public final class FfiConverterTypeFfiGomoreKeyResult implements FfiConverterRustBuffer<FfiGomoreKeyResult> {
    public static final FfiConverterTypeFfiGomoreKeyResult INSTANCE = new FfiConverterTypeFfiGomoreKeyResult();

    private FfiConverterTypeFfiGomoreKeyResult() {}

    @Override
    public long allocationSize_I7RO_PI(FfiGomoreKeyResult result) {
        // Size varies with the string's UTF-8 length. An auth code of 3 ASCII characters gives 1 +
        // 4 + 3 = 8 bytes.
        long acc = 0L;

        acc = FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(result.getOk());
        acc = acc + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(result.getAuthCode());
        return acc;
    }

    @Override
    public FfiGomoreKeyResult lift(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, buf);
    }

    @Override
    public FfiGomoreKeyResult liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public FfiGomoreKeyResult read(ByteBuffer buf) {
        return new FfiGomoreKeyResult(
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf)
        );
    }

    @Override
    public RustBuffer.ByValue lower(FfiGomoreKeyResult result) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, result);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiGomoreKeyResult result) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, result);
    }

    @Override
    public void write(FfiGomoreKeyResult value, ByteBuffer buf) {
        // Keep the same order as read: the flag first, then the string.
        FfiConverterBoolean.INSTANCE.write(value.getOk(), buf);
        FfiConverterString.INSTANCE.write(value.getAuthCode(), buf);
    }
}
