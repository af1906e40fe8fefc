package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.UnsignedInt;

/**
 * Carries an unsigned 32-bit value in a signed Java int without changing its bits. Values above
 * 2147483647 read back negative; for example, 4000000000 is held as -294967296.
 */
public final class FfiConverterUInt implements FfiConverter {
  public static final FfiConverterUInt INSTANCE = new FfiConverterUInt();

  private FfiConverterUInt() {
  }

  @Override
  public Object lower(Object value) {
    return lower_WZ4Q5Ns(((UnsignedInt) value).value);
  }

  @Override
  public Object lift(Object value) {
    // intValue keeps only the low 32 bits of the incoming number.
    return new UnsignedInt(lift_OGnWXxg(((Number) value).intValue()));
  }

  @Override
  public Object read(ByteBuffer buf) {
    return new UnsignedInt(read_OGnWXxg(buf));
  }

  @Override
  public long allocationSize_I7RO_PI(Object value) {
    return allocationSize_j8A87jM(((UnsignedInt) value).value);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    write_qim9Vi0(((UnsignedInt) value).value, buf);
  }
  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
    return lowerIntoRustBuffer_WZ4Q5Ns(((UnsignedInt) value).value);
  }
  @Override
  public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return new UnsignedInt(liftFromRustBuffer_OGnWXxg(rbuf));
  }
  public int read_OGnWXxg(ByteBuffer buf) {
    // getInt uses the buffer's current byte order and advances the position by four. write must
    // see the same order for a round trip to hold.
    return lift_OGnWXxg(buf.getInt());
  }
  public long allocationSize_j8A87jM(int value) {
    // Always four bytes, whatever the value.
    return 4L;
  }
  public Integer lower_WZ4Q5Ns(int value) {
    return value;
  }
  public void write_qim9Vi0(int value, ByteBuffer buf) {
    buf.putInt(value);
  }
  public int liftFromRustBuffer_OGnWXxg(RustBuffer.ByValue rbuf) {
    return ((UnsignedInt) FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)).value;
  }
  public RustBuffer.ByValue lowerIntoRustBuffer_WZ4Q5Ns(int value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new UnsignedInt(value));
  }
  public int lift_OGnWXxg(int value) {
    return value;
  }
}
