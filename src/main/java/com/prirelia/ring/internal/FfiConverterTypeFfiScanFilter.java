package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * @suppress
 */
public final class FfiConverterTypeFfiScanFilter implements FfiConverterRustBuffer<FfiScanFilter> {
    public static final FfiConverterTypeFfiScanFilter INSTANCE = new FfiConverterTypeFfiScanFilter();

    private FfiConverterTypeFfiScanFilter() {}

    /**
     * The whole record is one string sequence with no header of its own. Read, write and
     * allocationSize must all use the same sequence converter.
     */
    @Override
    public FfiScanFilter read(ByteBuffer buf) {
        return new FfiScanFilter(
            FfiConverterSequenceString.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(FfiScanFilter value) {
        // The size is exactly the sequence's encoded size, with no extra bytes for the record
        // itself.
        return (FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getServiceUuids()));
    }

    @Override
    public void write(FfiScanFilter value, ByteBuffer buf) {
        // An empty UUID list is encoded however the sequence converter encodes empty lists;
        // nothing here special-cases it.
        FfiConverterSequenceString.INSTANCE.write(value.getServiceUuids(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(FfiScanFilter value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiScanFilter value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiScanFilter lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiScanFilter liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }
}
