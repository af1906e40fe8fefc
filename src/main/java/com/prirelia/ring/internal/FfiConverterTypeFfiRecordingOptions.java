package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFfiRecordingOptions implements FfiConverterRustBuffer<FfiRecordingOptions> {
    public static final FfiConverterTypeFfiRecordingOptions INSTANCE = new FfiConverterTypeFfiRecordingOptions();

    private FfiConverterTypeFfiRecordingOptions() {
    }

    public long allocationSize_I7RO_PI(FfiRecordingOptions value) {
        // The order of addition does not matter. Only the write and read sequences below define
        // the layout.
        return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getBitRate_pVg5ArA())
            + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getChannels_pVg5ArA())
            + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(value.getOutputSampleRate())
            + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(value.getInputSampleRate())
            + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getOutputPath());
    }

    public FfiRecordingOptions read(ByteBuffer buf) {
        // Reads follow write exactly: output path, input sample rate, output sample rate,
        // channels, bit rate. They are passed positionally in that order.
        return new FfiRecordingOptions(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterDouble.INSTANCE.read(buf),
            FfiConverterDouble.INSTANCE.read(buf),
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            null
        );
    }

    public void write(FfiRecordingOptions value, ByteBuffer buf) {
        // This sequence is the wire layout. Swapping the two doubles, or the two UInts, would
        // still decode without error but would silently exchange the values, since the types
        // match.
        FfiConverterString.INSTANCE.write(value.getOutputPath(), buf);
        FfiConverterDouble.INSTANCE.write(value.getInputSampleRate(), buf);
        FfiConverterDouble.INSTANCE.write(value.getOutputSampleRate(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getChannels_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getBitRate_pVg5ArA(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(FfiRecordingOptions value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiRecordingOptions value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiRecordingOptions lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiRecordingOptions liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }
}
