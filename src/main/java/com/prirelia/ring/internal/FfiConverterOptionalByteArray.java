package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalByteArray implements FfiConverterRustBuffer<byte[]> {
  private FfiConverterOptionalByteArray() {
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

  /**
   * One tag byte, then the length-prefixed array if present.
   */
  public long allocationSize(byte[] value) {
    if (value == null) {
      return 1;
    }
    // For example, a 10-byte array needs 1 + 4 + 10 = 15 bytes.
    return 1 + FfiConverterByteArray.INSTANCE.allocationSize(value);
  }

  public byte[] read(ByteBuffer buf) {
    // Tag 0 means null; an empty array is still present, written as tag 1 with length 0.
    if (buf.get() == 0) {
      return null;
    }
    return FfiConverterByteArray.INSTANCE.read(buf);
  }

  public void write(byte[] value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte) 0);
      return;
    }
    buf.put((byte) 1);
    FfiConverterByteArray.INSTANCE.write(value, buf);
  }

  public static final FfiConverterOptionalByteArray INSTANCE = new FfiConverterOptionalByteArray();
}
