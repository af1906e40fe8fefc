package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import unnamed.UnsignedByte;

/**
 * Carries an unsigned 8-bit value in a signed Java byte without changing its bits. Values 128 to
 * 255 therefore read back negative; for example, 200 is held as -56.
 */
public final class FfiConverterUByte implements FfiConverter {
  public static final FfiConverterUByte INSTANCE = new FfiConverterUByte();

  private FfiConverterUByte() {
  }
  @Override
  public Object lower(Object value) {
    return lower_7apg3OU(((UnsignedByte) value).value);
  }
  @Override
  public Object lift(Object value) {
    // byteValue keeps only the low 8 bits of the incoming number, so 300 lifts to 44.
    return new UnsignedByte(lift_Wa3L5BU(((Number) value).byteValue()));
  }
  @Override
  public Object read(ByteBuffer buf) {
    return new UnsignedByte(read_Wa3L5BU(buf));
  }
  @Override
  public long allocationSize_I7RO_PI(Object value) {
    return allocationSize_qRK8ubM(((UnsignedByte) value).value);
  }
  @Override
  public void write(Object value, ByteBuffer buf) {
    write_0ky7B_Q(((UnsignedByte) value).value, buf);
  }
  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
    return lowerIntoRustBuffer_7apg3OU(((UnsignedByte) value).value);
  }
  @Override
  public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return new UnsignedByte(liftFromRustBuffer_Wa3L5BU(rbuf));
  }
  public byte read_Wa3L5BU(ByteBuffer buf) {
    return lift_Wa3L5BU(buf.get());
  }
  public long allocationSize_qRK8ubM(byte value) {
    // Always one byte, whatever the value.
    return 1L;
  }
  public Byte lower_7apg3OU(byte value) {
    return value;
  }
  public void write_0ky7B_Q(byte value, ByteBuffer buf) {
    buf.put(value);
  }
  public byte liftFromRustBuffer_Wa3L5BU(RustBuffer.ByValue rbuf) {
    // Goes through the boxed generic path and then unwraps, so the result is the same byte that
    // lift produces.
    return ((UnsignedByte) FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)).value;
  }
  public RustBuffer.ByValue lowerIntoRustBuffer_7apg3OU(byte value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new UnsignedByte(value));
  }
  public byte lift_Wa3L5BU(byte value) {
    return value;
  }
  // keeps only the low 8 bits
  public final byte lift_Wa3L5BU(int value) {
    return (byte) value;
  }
}
