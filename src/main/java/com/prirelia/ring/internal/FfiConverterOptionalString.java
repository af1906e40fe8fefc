package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Nullable string using a tag byte: 0 means null, otherwise the string encoding follows. An empty
 * string is non-null and is written with tag 1.
 */
public final class FfiConverterOptionalString implements FfiConverterRustBuffer<String> {
  private FfiConverterOptionalString() {
  }

  @Override
  public RustBuffer.ByValue lower(String value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public String lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public String liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public String read(ByteBuffer buf) {
    // An exhausted buffer makes get() throw BufferUnderflowException here instead of yielding
    // null.
    if (buf.get() == 0) {
      return null;
    }
    return FfiConverterString.INSTANCE.read(buf);
  }

  @Override
  public long allocationSize_I7RO_PI(String value) {
    if (value == null) {
      return 1;
    } else {
      // For example, if the string converter reports 7 bytes, this returns 8.
      return 1 + (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value));
    }
  }

  @Override
  public void write(String value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte)0);
      return;
    }
    buf.put((byte)1);
    FfiConverterString.INSTANCE.write(value, buf);
  }

  public static final FfiConverterOptionalString INSTANCE = new FfiConverterOptionalString();
}
