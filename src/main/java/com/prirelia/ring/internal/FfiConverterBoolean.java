package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Booleans cross as a single byte: lowering gives 1 or 0, and lifting treats any nonzero byte as
 * true.
 */
public final class FfiConverterBoolean implements FfiConverter<Boolean, Byte> {
  private FfiConverterBoolean() {
  }

  public long allocationSize(boolean value) {
    return 1;
  }

  @Override
  public long allocationSize(Boolean value) {
    // Boxed overloads unbox, so a null Boolean throws NullPointerException.
    return allocationSize(value.booleanValue());
  }

  public Boolean lift(byte value) {
    // Any nonzero byte lifts to true, e.g. 2 reads as true, not only 1.
    return value != 0;
  }

  @Override
  public Boolean lift(Byte value) {
    return lift(value.byteValue());
  }

  @Override
  public Boolean liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
  }

  public Byte lower(boolean value) {
    return value ? (byte) 1 : (byte) 0;
  }

  @Override
  public Byte lower(Boolean value) {
    return lower(value.booleanValue());
  }

  public RustBuffer.ByValue lowerIntoRustBuffer(boolean value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Boolean value) {
    return lowerIntoRustBuffer(value.booleanValue());
  }

  @Override
  public Boolean read(ByteBuffer buf) {
    return lift(buf.get());
  }

  public void write(boolean value, ByteBuffer buf) {
    buf.put(lower(value).byteValue());
  }

  @Override
  public void write(Boolean value, ByteBuffer buf) {
    write(value.booleanValue(), buf);
  }

  public static final FfiConverterBoolean INSTANCE = new FfiConverterBoolean();
}
