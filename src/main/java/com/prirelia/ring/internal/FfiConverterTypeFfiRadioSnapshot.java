package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFfiRadioSnapshot implements FfiConverterRustBuffer<FfiRadioSnapshot> {
    public static final FfiConverterTypeFfiRadioSnapshot INSTANCE = new FfiConverterTypeFfiRadioSnapshot();

    private FfiConverterTypeFfiRadioSnapshot() {
    }

    public long allocationSize_I7RO_PI(FfiRadioSnapshot value) {
        // The size is the sum of the three fields. Power and authorization take 4 bytes each, so
        // the total is 8 plus the size of the string sequence.
        return FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getMissingPermissions())
            + FfiConverterTypeFfiRadioAuthorization.INSTANCE.allocationSize_I7RO_PI(value.getAuthorization())
            + FfiConverterTypeFfiRadioPower.INSTANCE.allocationSize_I7RO_PI(value.getPower());
    }

    public FfiRadioSnapshot read(ByteBuffer buf) {
        // Fields are read in wire order: power, then authorization, then missing permissions. They
        // are passed positionally in that order.
        return new FfiRadioSnapshot(
            FfiConverterTypeFfiRadioPower.INSTANCE.read(buf),
            FfiConverterTypeFfiRadioAuthorization.INSTANCE.read(buf),
            FfiConverterSequenceString.INSTANCE.read(buf)
        );
    }

    public void write(FfiRadioSnapshot value, ByteBuffer buf) {
        // This order is the wire layout and must stay in step with read. The enum fields are
        // written before the variable-length sequence.
        FfiConverterTypeFfiRadioPower.INSTANCE.write(value.getPower(), buf);
        FfiConverterTypeFfiRadioAuthorization.INSTANCE.write(value.getAuthorization(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getMissingPermissions(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(FfiRadioSnapshot value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiRadioSnapshot value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiRadioSnapshot lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiRadioSnapshot liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }
}
