package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Encodes name, data, optional file type, codec kind and the suspicious flag in that order. read
 * must consume them identically.
 */
public final class FfiConverterTypeFfiDownloadResult implements FfiConverterRustBuffer<FfiDownloadResult> {
  public static final FfiConverterTypeFfiDownloadResult INSTANCE = new FfiConverterTypeFfiDownloadResult();

  private FfiConverterTypeFfiDownloadResult() {
  }

  @Override
  public RustBuffer.ByValue lower(FfiDownloadResult value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(FfiDownloadResult value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public FfiDownloadResult lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public FfiDownloadResult liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public long allocationSize_I7RO_PI(FfiDownloadResult value) {
    value.getClass();
    // The name, data and codec kind sizes grow with their content. The optional file type differs
    // between absent and present.
    return 0L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName()) + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getData()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getFileType()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCodecKind()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSuspicious());
  }

  @Override
  public void write(FfiDownloadResult value, ByteBuffer buf) {
    value.getClass();
    buf.getClass();
    FfiConverterString.INSTANCE.write(value.getName(), buf);
    FfiConverterByteArray.INSTANCE.write(value.getData(), buf);
    FfiConverterOptionalString.INSTANCE.write(value.getFileType(), buf);
    FfiConverterString.INSTANCE.write(value.getCodecKind(), buf);
    FfiConverterBoolean.INSTANCE.write(value.getSuspicious(), buf);
  }

  @Override
  public FfiDownloadResult read(ByteBuffer buf) {
    buf.getClass();
    // Name and codec kind are both plain strings. Left-to-right argument evaluation is what reads
    // the name first, and swapping those arguments would exchange the two strings silently.
    return new FfiDownloadResult(FfiConverterString.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
  }
}
