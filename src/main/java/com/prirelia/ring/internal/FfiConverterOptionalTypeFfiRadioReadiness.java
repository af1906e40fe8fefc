package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Optional radio readiness: tag byte 0 for null, or 1 followed by the readiness encoding.
 */
public final class FfiConverterOptionalTypeFfiRadioReadiness implements FfiConverterRustBuffer<FfiRadioReadiness> {
  private FfiConverterOptionalTypeFfiRadioReadiness() {
  }

  @Override
  public RustBuffer.ByValue lower(FfiRadioReadiness value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(FfiRadioReadiness value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public FfiRadioReadiness lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public FfiRadioReadiness liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public FfiRadioReadiness read(ByteBuffer buf) {
    // A 0 tag returns null without touching the bytes after it, because those bytes belong to the
    // next value.
    if (buf.get() == 0) {
      return null;
    }
    return FfiConverterTypeFfiRadioReadiness.INSTANCE.read(buf);
  }

  @Override
  public long allocationSize_I7RO_PI(FfiRadioReadiness value) {
    if (value == null) {
      return 1;
    } else {
      // For example, an inner size of 3 gives 4 here, and null always gives 1.
      return 1 + (FfiConverterTypeFfiRadioReadiness.INSTANCE.allocationSize_I7RO_PI(value));
    }
  }

  @Override
  public void write(FfiRadioReadiness value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte)0);
      return;
    }
    // The tag must go before the payload because read checks the tag first.
    buf.put((byte)1);
    FfiConverterTypeFfiRadioReadiness.INSTANCE.write(value, buf);
  }

  public static final FfiConverterOptionalTypeFfiRadioReadiness INSTANCE = new FfiConverterOptionalTypeFfiRadioReadiness();
}
