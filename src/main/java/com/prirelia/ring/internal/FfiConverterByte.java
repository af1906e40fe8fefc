package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Bytes pass through unchanged, and the serialized form is exactly one byte.
 */
public final class FfiConverterByte implements FfiConverter<Byte, Byte> {
  private FfiConverterByte() {
  }

  public long allocationSize(byte value) {
    return 1;
  }

  @Override
  public long allocationSize(Byte value) {
    // Boxed overloads unbox, so a null Byte throws NullPointerException.
    return allocationSize(value.byteValue());
  }

  public Byte lift(byte value) {
    return value;
  }

  @Override
  public Byte lift(Byte value) {
    return lift(value.byteValue());
  }

  @Override
  public Byte liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public Byte read(ByteBuffer buf) {
    // Consumes one byte and advances the buffer position.
    return buf.get();
  }

  public Byte lower(byte value) {
    return value;
  }

  @Override
  public Byte lower(Byte value) {
    return lower(value.byteValue());
  }

  public RustBuffer.ByValue lowerIntoRustBuffer(byte value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Byte value) {
    return lowerIntoRustBuffer(value.byteValue());
  }

  public void write(byte value, ByteBuffer buf) {
    buf.put(value);
  }

  @Override
  public void write(Byte value, ByteBuffer buf) {
    write(value.byteValue(), buf);
  }

  public static final FfiConverterByte INSTANCE = new FfiConverterByte();
}
