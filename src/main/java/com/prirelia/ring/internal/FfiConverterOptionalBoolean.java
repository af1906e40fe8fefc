package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalBoolean implements FfiConverterRustBuffer<Boolean> {
  private FfiConverterOptionalBoolean() {
  }

  @Override
  public RustBuffer.ByValue lower(Boolean value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Boolean value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public Boolean lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public Boolean liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  /**
   * One tag byte, then the value if present, e.g. true needs 2 bytes and null needs 1.
   */
  public long allocationSize(Boolean value) {
    if (value == null) {
      return 1;
    }
    return 1 + FfiConverterBoolean.INSTANCE.allocationSize(value.booleanValue());
  }

  public Boolean read(ByteBuffer buf) {
    // Any nonzero tag means present, so a value byte must follow.
    if (buf.get() == 0) {
      return null;
    }
    return FfiConverterBoolean.INSTANCE.read(buf);
  }

  public void write(Boolean value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte) 0);
      return;
    }
    // The tag is written before the value; read expects the same order.
    buf.put((byte) 1);
    FfiConverterBoolean.INSTANCE.write(value.booleanValue(), buf);
  }

  public static final FfiConverterOptionalBoolean INSTANCE = new FfiConverterOptionalBoolean();
}
