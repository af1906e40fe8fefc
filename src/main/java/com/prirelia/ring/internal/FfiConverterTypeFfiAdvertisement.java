package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Encodes an FfiAdvertisement as six fields back to back: id, name, localName, rssi,
 * manufacturerData, serviceUuids.
 */
public final class FfiConverterTypeFfiAdvertisement implements FfiConverterRustBuffer<FfiAdvertisement> {
    public static final FfiConverterTypeFfiAdvertisement INSTANCE = new FfiConverterTypeFfiAdvertisement();

    private FfiConverterTypeFfiAdvertisement() {
    }

    @Override
    public long allocationSize_I7RO_PI(FfiAdvertisement ffiAdvertisement) {
        // Sum of the six field sizes. The string parts use the worst-case UTF-8 estimate, so the
        // total is an upper bound rather than the exact byte count.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(ffiAdvertisement.getId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(ffiAdvertisement.getName()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(ffiAdvertisement.getLocalName()) + FfiConverterShort.INSTANCE.allocationSize_I7RO_PI_2(ffiAdvertisement.getRssi()) + FfiConverterSequenceByteArray.INSTANCE.allocationSize_I7RO_PI(ffiAdvertisement.getManufacturerData()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(ffiAdvertisement.getServiceUuids());
    }

    @Override
    public FfiAdvertisement lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public FfiAdvertisement liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public FfiAdvertisement read(ByteBuffer byteBuffer) {
        // Java evaluates arguments left to right, so each read consumes its field in the order
        // write produced it. Reordering these arguments would misread the buffer.
        return new FfiAdvertisement(FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterShort.INSTANCE.read(byteBuffer), FfiConverterSequenceByteArray.INSTANCE.read(byteBuffer), FfiConverterSequenceString.INSTANCE.read(byteBuffer));
    }

    @Override
    public RustBuffer.ByValue lower(FfiAdvertisement ffiAdvertisement) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, ffiAdvertisement);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiAdvertisement ffiAdvertisement) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, ffiAdvertisement);
    }

    @Override
    public void write(FfiAdvertisement ffiAdvertisement, ByteBuffer byteBuffer) {
        // This field order must match read and allocationSize one for one, or every later field is
        // read from the wrong offset.
        FfiConverterString.INSTANCE.write(ffiAdvertisement.getId(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(ffiAdvertisement.getName(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(ffiAdvertisement.getLocalName(), byteBuffer);
        FfiConverterShort.INSTANCE.write(ffiAdvertisement.getRssi(), byteBuffer);
        FfiConverterSequenceByteArray.INSTANCE.write(ffiAdvertisement.getManufacturerData(), byteBuffer);
        FfiConverterSequenceString.INSTANCE.write(ffiAdvertisement.getServiceUuids(), byteBuffer);
    }
}
