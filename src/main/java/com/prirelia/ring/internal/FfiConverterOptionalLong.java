package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalLong implements FfiConverterRustBuffer<Long> {
  private FfiConverterOptionalLong() {
  }

  @Override
  public RustBuffer.ByValue lower(Long value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Long value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public Long lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public Long liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  /**
   * One tag byte, then the eight-byte value if present: 9 bytes present, 1 for null.
   */
  public long allocationSize(Long value) {
    if (value == null) {
      return 1;
    }
    return 1 + FfiConverterLong.INSTANCE.allocationSize(value.longValue());
  }

  public Long read(ByteBuffer buf) {
    // Any nonzero tag means present, so eight value bytes must follow.
    if (buf.get() == 0) {
      return null;
    }
    return FfiConverterLong.INSTANCE.read(buf);
  }

  public void write(Long value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte) 0);
      return;
    }
    // The tag is written before the value; read expects the same order.
    buf.put((byte) 1);
    FfiConverterLong.INSTANCE.write(value.longValue(), buf);
  }

  public static final FfiConverterOptionalLong INSTANCE = new FfiConverterOptionalLong();
}
