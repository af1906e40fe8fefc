package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.UnsignedLong;

/**
 * Carries an unsigned 64-bit value in a signed Java long without changing its bits. Values of 2^63
 * and above read back negative; for example, 2^64-1 is held as -1.
 */
public final class FfiConverterULong implements FfiConverter {
  public static final FfiConverterULong INSTANCE = new FfiConverterULong();

  private FfiConverterULong() {
  }

  @Override
  public Object lower(Object value) {
    return lower_VKZWuLQ(((UnsignedLong) value).value);
  }

  @Override
  public Object lift(Object value) {
    // longValue drops any bits beyond 64 from the incoming number.
    return new UnsignedLong(lift_I7RO_PI(((Number) value).longValue()));
  }

  @Override
  public Object read(ByteBuffer buf) {
    return new UnsignedLong(read_I7RO_PI(buf));
  }

  @Override
  public long allocationSize_I7RO_PI(Object value) {
    return allocationSize_PUiSbYQ(((UnsignedLong) value).value);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    write_4PLdz1A(((UnsignedLong) value).value, buf);
  }
  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
    return lowerIntoRustBuffer_VKZWuLQ(((UnsignedLong) value).value);
  }
  @Override
  public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return new UnsignedLong(liftFromRustBuffer_I7RO_PI(rbuf));
  }
  public long read_I7RO_PI(ByteBuffer buf) {
    // getLong advances the position by eight and throws BufferUnderflowException if fewer bytes
    // remain.
    return lift_I7RO_PI(buf.getLong());
  }
  public long allocationSize_PUiSbYQ(long value) {
    // Always eight bytes, whatever the value.
    return 8L;
  }
  public Long lower_VKZWuLQ(long value) {
    return value;
  }
  public void write_4PLdz1A(long value, ByteBuffer buf) {
    buf.putLong(value);
  }
  public long liftFromRustBuffer_I7RO_PI(RustBuffer.ByValue rbuf) {
    return ((UnsignedLong) FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)).value;
  }
  public RustBuffer.ByValue lowerIntoRustBuffer_VKZWuLQ(long value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new UnsignedLong(value));
  }
  public long lift_I7RO_PI(long value) {
    return value;
  }
}
