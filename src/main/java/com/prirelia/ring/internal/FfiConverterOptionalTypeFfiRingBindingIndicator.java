package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Optional binding indicator, using the same layout as the other optional converters: one tag
 * byte, then the indicator only when it is non-null.
 */
public final class FfiConverterOptionalTypeFfiRingBindingIndicator implements FfiConverterRustBuffer<FfiRingBindingIndicator> {
  private FfiConverterOptionalTypeFfiRingBindingIndicator() {
  }

  @Override
  public RustBuffer.ByValue lower(FfiRingBindingIndicator value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(FfiRingBindingIndicator value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public FfiRingBindingIndicator lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public FfiRingBindingIndicator liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public FfiRingBindingIndicator read(ByteBuffer buf) {
    // Any tag other than 0 is read as present, although write only produces 1.
    if (buf.get() == 0) {
      return null;
    }
    return FfiConverterTypeFfiRingBindingIndicator.INSTANCE.read(buf);
  }

  @Override
  public long allocationSize_I7RO_PI(FfiRingBindingIndicator value) {
    if (value == null) {
      return 1;
    } else {
      // The extra 1 is the tag byte. For example, an indicator size of 2 makes this 3.
      return 1 + (FfiConverterTypeFfiRingBindingIndicator.INSTANCE.allocationSize_I7RO_PI(value));
    }
  }

  @Override
  public void write(FfiRingBindingIndicator value, ByteBuffer buf) {
    // Null is written as the bare tag, and no indicator bytes follow it.
    if (value == null) {
      buf.put((byte)0);
      return;
    }
    buf.put((byte)1);
    FfiConverterTypeFfiRingBindingIndicator.INSTANCE.write(value, buf);
  }

  public static final FfiConverterOptionalTypeFfiRingBindingIndicator INSTANCE = new FfiConverterOptionalTypeFfiRingBindingIndicator();
}
