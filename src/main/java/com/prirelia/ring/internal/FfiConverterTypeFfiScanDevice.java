package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * @suppress
 */
public final class FfiConverterTypeFfiScanDevice implements FfiConverterRustBuffer<FfiScanDevice> {
    public static final FfiConverterTypeFfiScanDevice INSTANCE = new FfiConverterTypeFfiScanDevice();

    private FfiConverterTypeFfiScanDevice() {}

    @Override
    public FfiScanDevice read(ByteBuffer buf) {
        // Fields are read in exactly the order write emits them, so read, write and allocationSize
        // must change together. The trailing null is a constructor argument, not buffer data.
        return new FfiScanDevice(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterShort.INSTANCE.read(buf),
            FfiConverterOptionalByteArray.INSTANCE.read(buf),
            FfiConverterOptionalUInt.INSTANCE.read(buf),
            FfiConverterOptionalTypeFfiRingBindingIndicator.INSTANCE.read(buf),
            FfiConverterOptionalTypeFfiRingCommunicationProtocolVersion.INSTANCE.read(buf),
            FfiConverterOptionalTypeFfiRingChargingIndicator.INSTANCE.read(buf),
            FfiConverterOptionalBoolean.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf),
            null);
    }

    @Override
    public long allocationSize_I7RO_PI(FfiScanDevice value) {
        // This is the sum of each field's encoded size, using the same converters as write. It
        // must account for every byte write emits, so a field added to write needs its size added
        // here too.
        return (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName()) +
            FfiConverterShort.INSTANCE.allocationSize_I7RO_PI_2(value.getRssi()) +
            FfiConverterOptionalByteArray.INSTANCE.allocationSize_I7RO_PI(value.getManufacturerData()) +
            FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getCustomerId_0hXNFcg()) +
            FfiConverterOptionalTypeFfiRingBindingIndicator.INSTANCE.allocationSize_I7RO_PI(value.getBindingIndicatorBit()) +
            FfiConverterOptionalTypeFfiRingCommunicationProtocolVersion.INSTANCE.allocationSize_I7RO_PI(value.getCommunicationProtocolVersion()) +
            FfiConverterOptionalTypeFfiRingChargingIndicator.INSTANCE.allocationSize_I7RO_PI(value.getChargingIndicator()) +
            FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getStepAccumulation()) +
            FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isRing()) +
            FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isCharger()));
    }

    @Override
    public void write(FfiScanDevice value, ByteBuffer buf) {
        // The order of these calls defines the wire layout: id, name, rssi, manufacturer data,
        // customer id, the three optional indicators, step accumulation, then the two flags.
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterShort.INSTANCE.write(value.getRssi(), buf);
        FfiConverterOptionalByteArray.INSTANCE.write(value.getManufacturerData(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getCustomerId_0hXNFcg(), buf);
        FfiConverterOptionalTypeFfiRingBindingIndicator.INSTANCE.write(value.getBindingIndicatorBit(), buf);
        FfiConverterOptionalTypeFfiRingCommunicationProtocolVersion.INSTANCE.write(value.getCommunicationProtocolVersion(), buf);
        FfiConverterOptionalTypeFfiRingChargingIndicator.INSTANCE.write(value.getChargingIndicator(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getStepAccumulation(), buf);
        // Both flags use the same converter, with isRing first. Swapping these two lines would
        // silently swap the flags on read, with no error raised.
        FfiConverterBoolean.INSTANCE.write(value.isRing(), buf);
        FfiConverterBoolean.INSTANCE.write(value.isCharger(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(FfiScanDevice value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiScanDevice value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiScanDevice lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiScanDevice liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }
}
