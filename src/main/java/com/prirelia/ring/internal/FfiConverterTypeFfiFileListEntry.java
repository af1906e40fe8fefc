package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Converts a file list entry field by field. The bytes carry no tags or names, so position alone
 * identifies each field.
 */
public final class FfiConverterTypeFfiFileListEntry implements FfiConverterRustBuffer<FfiFileListEntry> {
    public static final FfiConverterTypeFfiFileListEntry INSTANCE = new FfiConverterTypeFfiFileListEntry();

    private FfiConverterTypeFfiFileListEntry() {}

    @Override
    public RustBuffer.ByValue lower(FfiFileListEntry value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiFileListEntry value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiFileListEntry lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiFileListEntry liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(FfiFileListEntry value) {
        // The size is the sum of the five field sizes. It must list the same fields write emits,
        // or the buffer is sized wrong.
        return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getIndex_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getTotal_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getSize_pVg5ArA()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName()) + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getRaw());
    }

    @Override
    public void write(FfiFileListEntry value, ByteBuffer buf) {
        // Field order here is the wire format: index, total, size, name, raw. read must take the
        // fields in exactly this order.
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getIndex_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getTotal_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getSize_pVg5ArA(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getRaw(), buf);
    }

    @Override
    public FfiFileListEntry read(ByteBuffer buf) {
        // The five fields are read back in the order write put them. The sixth constructor
        // argument is always null here.
        return new FfiFileListEntry(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterByteArray.INSTANCE.read(buf),
                null);
    }
}
