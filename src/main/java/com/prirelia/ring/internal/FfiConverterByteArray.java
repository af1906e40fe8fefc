package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

public final class FfiConverterByteArray implements FfiConverterRustBuffer<byte[]> {
  private FfiConverterByteArray() {
  }

  @Override
  public RustBuffer.ByValue lower(byte[] value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(byte[] value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public byte[] lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public byte[] liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  public long allocationSize(byte[] value) {
    // A four-byte length prefix plus the bytes, e.g. a 10-byte array needs 14.
    return 4 + value.length;
  }

  public byte[] read(ByteBuffer buf) {
    // A negative length throws NegativeArraySizeException; a length beyond the remaining bytes
    // throws BufferUnderflowException.
    int len = buf.getInt();
    byte[] byteArr = new byte[len];
    buf.get(byteArr);
    return byteArr;
  }

  public void write(byte[] value, ByteBuffer buf) {
    // The length goes first so read can size the array before copying.
    buf.putInt(value.length);
    buf.put(value);
  }

  public static final FfiConverterByteArray INSTANCE = new FfiConverterByteArray();
}
