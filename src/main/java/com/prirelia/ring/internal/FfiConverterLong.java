package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Longs cross unchanged as values; the serialized form is eight bytes.
 */
public final class FfiConverterLong implements FfiConverter<Long, Long> {
  private FfiConverterLong() {
  }

  /**
   * Eight bytes, written with putLong in the buffer's byte order.
   */
  public long allocationSize(long value) {
    return 8;
  }

  @Override
  public long allocationSize(Long value) {
    // Boxed overloads unbox, so a null Long throws NullPointerException.
    return allocationSize(value.longValue());
  }

  public Long lift(long value) {
    return value;
  }

  @Override
  public Long lift(Long value) {
    return lift(value.longValue());
  }

  @Override
  public Long liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public Long read(ByteBuffer buf) {
    return buf.getLong();
  }

  public Long lower(long value) {
    return value;
  }

  @Override
  public Long lower(Long value) {
    return lower(value.longValue());
  }

  public RustBuffer.ByValue lowerIntoRustBuffer(long value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Long value) {
    return lowerIntoRustBuffer(value.longValue());
  }

  public void write(long value, ByteBuffer buf) {
    buf.putLong(value);
  }

  @Override
  public void write(Long value, ByteBuffer buf) {
    write(value.longValue(), buf);
  }

  public static final FfiConverterLong INSTANCE = new FfiConverterLong();
}
