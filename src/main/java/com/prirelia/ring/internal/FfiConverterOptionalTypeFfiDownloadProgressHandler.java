package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Optional download progress handler. The tag byte decides whether the handler's own encoding
 * follows, so a null handler costs a single 0 byte.
 */
public final class FfiConverterOptionalTypeFfiDownloadProgressHandler implements FfiConverterRustBuffer<FfiDownloadProgressHandler> {
  private FfiConverterOptionalTypeFfiDownloadProgressHandler() {
  }

  @Override
  public RustBuffer.ByValue lower(FfiDownloadProgressHandler value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(FfiDownloadProgressHandler value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public FfiDownloadProgressHandler lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public FfiDownloadProgressHandler liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public FfiDownloadProgressHandler read(ByteBuffer buf) {
    // Exactly one tag byte is consumed before delegating. Without it, the handler read and every
    // later field in the buffer would be misaligned.
    if (buf.get() == 0) {
      return null;
    }
    return FfiConverterTypeFfiDownloadProgressHandler.INSTANCE.read(buf);
  }

  @Override
  public long allocationSize_I7RO_PI(FfiDownloadProgressHandler value) {
    if (value == null) {
      return 1;
    } else {
      // Null costs one byte. A present handler costs one byte plus the handler converter's size.
      return 1 + (FfiConverterTypeFfiDownloadProgressHandler.INSTANCE.allocationSize_I7RO_PI(value));
    }
  }

  @Override
  public void write(FfiDownloadProgressHandler value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte)0);
      return;
    }
    // The tag comes first and then the payload, matching the order read expects.
    buf.put((byte)1);
    FfiConverterTypeFfiDownloadProgressHandler.INSTANCE.write(value, buf);
  }

  public static final FfiConverterOptionalTypeFfiDownloadProgressHandler INSTANCE = new FfiConverterOptionalTypeFfiDownloadProgressHandler();
}
