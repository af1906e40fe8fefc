package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalDouble implements FfiConverterRustBuffer<Double> {
  private FfiConverterOptionalDouble() {
  }

  @Override
  public RustBuffer.ByValue lower(Double value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Double value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public Double lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public Double liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  /**
   * One tag byte, then the eight-byte value if present: 9 bytes present, 1 for null.
   */
  public long allocationSize(Double value) {
    if (value == null) {
      return 1;
    }
    return 1 + FfiConverterDouble.INSTANCE.allocationSize(value.doubleValue());
  }

  public Double read(ByteBuffer buf) {
    // Any nonzero tag means present, so eight value bytes must follow.
    if (buf.get() == 0) {
      return null;
    }
    return FfiConverterDouble.INSTANCE.read(buf);
  }

  public void write(Double value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte) 0);
      return;
    }
    // The tag is written before the value; read expects the same order.
    buf.put((byte) 1);
    FfiConverterDouble.INSTANCE.write(value.doubleValue(), buf);
  }

  public static final FfiConverterOptionalDouble INSTANCE = new FfiConverterOptionalDouble();
}
