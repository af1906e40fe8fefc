package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.UnsignedShort;

/**
 * Carries an unsigned 16-bit value in a signed Java short without changing its bits. Values 32768
 * to 65535 read back negative; for example, 40000 is held as -25536.
 */
public final class FfiConverterUShort implements FfiConverter {
  public static final FfiConverterUShort INSTANCE = new FfiConverterUShort();

  private FfiConverterUShort() {
  }
  @Override
  public Object lower(Object value) {
    return lower_xj2QHRw(((UnsignedShort) value).value);
  }
  @Override
  public Object lift(Object value) {
    // shortValue keeps only the low 16 bits of the incoming number, so 70000 lifts to 4464.
    return new UnsignedShort(lift_BwKQO78(((Number) value).shortValue()));
  }
  @Override
  public Object read(ByteBuffer buf) {
    return new UnsignedShort(read_BwKQO78(buf));
  }
  @Override
  public long allocationSize_I7RO_PI(Object value) {
    return allocationSize_AGRhNks(((UnsignedShort) value).value);
  }
  @Override
  public void write(Object value, ByteBuffer buf) {
    write_vckuEUM(((UnsignedShort) value).value, buf);
  }
  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
    return lowerIntoRustBuffer_xj2QHRw(((UnsignedShort) value).value);
  }
  @Override
  public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return new UnsignedShort(liftFromRustBuffer_BwKQO78(rbuf));
  }
  public short read_BwKQO78(ByteBuffer buf) {
    // getShort uses the buffer's current byte order and advances the position by two.
    return lift_BwKQO78(buf.getShort());
  }
  public long allocationSize_AGRhNks(short value) {
    // Always two bytes, whatever the value.
    return 2L;
  }
  public Short lower_xj2QHRw(short value) {
    return value;
  }
  public void write_vckuEUM(short value, ByteBuffer buf) {
    buf.putShort(value);
  }
  public short liftFromRustBuffer_BwKQO78(RustBuffer.ByValue rbuf) {
    return ((UnsignedShort) FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)).value;
  }
  public RustBuffer.ByValue lowerIntoRustBuffer_xj2QHRw(short value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new UnsignedShort(value));
  }
  public short lift_BwKQO78(short value) {
    return value;
  }
  // keeps only the low 16 bits
  public final short lift_BwKQO78(int value) {
    return (short) value;
  }
}
