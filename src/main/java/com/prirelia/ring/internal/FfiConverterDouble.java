package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Doubles cross unchanged as values; the serialized form is eight bytes.
 */
public final class FfiConverterDouble implements FfiConverter<Double, Double> {
  private FfiConverterDouble() {
  }

  /**
   * Eight bytes, written with putDouble in the buffer's byte order.
   */
  public long allocationSize(double value) {
    return 8;
  }

  @Override
  public long allocationSize(Double value) {
    // Boxed overloads unbox, so a null Double throws NullPointerException.
    return allocationSize(value.doubleValue());
  }

  public Double lift(double value) {
    return value;
  }

  @Override
  public Double lift(Double value) {
    return lift(value.doubleValue());
  }

  @Override
  public Double liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public Double read(ByteBuffer buf) {
    return buf.getDouble();
  }

  public Double lower(double value) {
    return value;
  }

  @Override
  public Double lower(Double value) {
    return lower(value.doubleValue());
  }

  public RustBuffer.ByValue lowerIntoRustBuffer(double value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Double value) {
    return lowerIntoRustBuffer(value.doubleValue());
  }

  public void write(double value, ByteBuffer buf) {
    buf.putDouble(value);
  }

  @Override
  public void write(Double value, ByteBuffer buf) {
    write(value.doubleValue(), buf);
  }

  public static final FfiConverterDouble INSTANCE = new FfiConverterDouble();
}
