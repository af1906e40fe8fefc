package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Variable-size record: a length-prefixed byte array followed by twelve optional fields, two
 * unsigned bytes and ten booleans.
 */
public final class FfiConverterTypeFfiHidCode implements FfiConverterRustBuffer<FfiHidCode> {
    public static final FfiConverterTypeFfiHidCode INSTANCE = new FfiConverterTypeFfiHidCode();

    private FfiConverterTypeFfiHidCode() {}

    @Override
    public long allocationSize_I7RO_PI(FfiHidCode value) {
        long acc = 0L;

        // Each optional costs one presence byte, plus its one-byte value when present. A 3-byte
        // raw array takes 4 + 3 = 7 bytes, then 12 more when every optional is absent or 24 when
        // all are present, so 19 to 31 in total.
        acc = FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getRaw());
        acc = acc + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getTouchBits_7PGSa80());
        acc = acc + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getGestureBits_7PGSa80());
        acc = acc + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getTouchPhotograph());
        acc = acc + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getTouchShortVideo());
        acc = acc + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getTouchMusic());
        acc = acc + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getTouchPpt());
        acc = acc + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getTouchAudio());
        acc = acc + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getGesturePhotograph());
        acc = acc + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getGestureShortVideo());
        acc = acc + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getGestureMusic());
        acc = acc + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getGesturePpt());
        acc = acc + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getGestureSnapFingers());
        return acc;
    }

    @Override
    public FfiHidCode lift(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, buf);
    }

    @Override
    public FfiHidCode liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public FfiHidCode read(ByteBuffer buf) {
        // The ten booleans look alike on the wire, so this order (touch group, then gesture group)
        // must match write field for field. A swap still decodes but flips the wrong settings.
        return new FfiHidCode(
            FfiConverterByteArray.INSTANCE.read(buf),
            FfiConverterOptionalUByte.INSTANCE.read(buf),
            FfiConverterOptionalUByte.INSTANCE.read(buf),
            FfiConverterOptionalBoolean.INSTANCE.read(buf),
            FfiConverterOptionalBoolean.INSTANCE.read(buf),
            FfiConverterOptionalBoolean.INSTANCE.read(buf),
            FfiConverterOptionalBoolean.INSTANCE.read(buf),
            FfiConverterOptionalBoolean.INSTANCE.read(buf),
            FfiConverterOptionalBoolean.INSTANCE.read(buf),
            FfiConverterOptionalBoolean.INSTANCE.read(buf),
            FfiConverterOptionalBoolean.INSTANCE.read(buf),
            FfiConverterOptionalBoolean.INSTANCE.read(buf),
            FfiConverterOptionalBoolean.INSTANCE.read(buf),
            null
        );
    }

    @Override
    public RustBuffer.ByValue lower(FfiHidCode value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiHidCode value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public void write(FfiHidCode value, ByteBuffer buf) {
        // Raw goes first; its length prefix tells the reader where the optional fields begin.
        FfiConverterByteArray.INSTANCE.write(value.getRaw(), buf);
        FfiConverterOptionalUByte.INSTANCE.write(value.getTouchBits_7PGSa80(), buf);
        FfiConverterOptionalUByte.INSTANCE.write(value.getGestureBits_7PGSa80(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getTouchPhotograph(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getTouchShortVideo(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getTouchMusic(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getTouchPpt(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getTouchAudio(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getGesturePhotograph(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getGestureShortVideo(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getGestureMusic(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getGesturePpt(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getGestureSnapFingers(), buf);
    }
}
