package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Optional charging indicator. A null is written as one 0 byte. A present value is written as 1
 * followed by the indicator's own encoding.
 */
public final class FfiConverterOptionalTypeFfiRingChargingIndicator implements FfiConverterRustBuffer<FfiRingChargingIndicator> {
  private FfiConverterOptionalTypeFfiRingChargingIndicator() {
  }

  @Override
  public RustBuffer.ByValue lower(FfiRingChargingIndicator value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(FfiRingChargingIndicator value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public FfiRingChargingIndicator lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public FfiRingChargingIndicator liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public FfiRingChargingIndicator read(ByteBuffer buf) {
    // get() advances the position past the tag, so the indicator converter reads from the byte
    // after it. An empty buffer throws BufferUnderflowException.
    if (buf.get() == 0) {
      return null;
    }
    return FfiConverterTypeFfiRingChargingIndicator.INSTANCE.read(buf);
  }

  @Override
  public long allocationSize_I7RO_PI(FfiRingChargingIndicator value) {
    if (value == null) {
      return 1;
    } else {
      // Keep this in step with write: one tag byte plus whatever the indicator converter reports.
      return 1 + (FfiConverterTypeFfiRingChargingIndicator.INSTANCE.allocationSize_I7RO_PI(value));
    }
  }

  @Override
  public void write(FfiRingChargingIndicator value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte)0);
      return;
    }
    // The order of tag, then payload, must mirror read.
    buf.put((byte)1);
    FfiConverterTypeFfiRingChargingIndicator.INSTANCE.write(value, buf);
  }

  public static final FfiConverterOptionalTypeFfiRingChargingIndicator INSTANCE = new FfiConverterOptionalTypeFfiRingChargingIndicator();
}
