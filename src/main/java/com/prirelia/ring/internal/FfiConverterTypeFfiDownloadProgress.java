package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Encodes received, total and percent in that order, with no tags between fields.
 */
public final class FfiConverterTypeFfiDownloadProgress implements FfiConverterRustBuffer<FfiDownloadProgress> {
  public static final FfiConverterTypeFfiDownloadProgress INSTANCE = new FfiConverterTypeFfiDownloadProgress();

  private FfiConverterTypeFfiDownloadProgress() {
  }

  @Override
  public RustBuffer.ByValue lower(FfiDownloadProgress value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(FfiDownloadProgress value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public FfiDownloadProgress lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public FfiDownloadProgress liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public long allocationSize_I7RO_PI(FfiDownloadProgress value) {
    value.getClass();
    // Must match the bytes write emits for the same three fields.
    return 0L + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getReceived_s_VKNKU()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getTotal_s_VKNKU()) + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(value.getPercent());
  }

  @Override
  public void write(FfiDownloadProgress value, ByteBuffer buf) {
    value.getClass();
    buf.getClass();
    FfiConverterULong.INSTANCE.write_4PLdz1A(value.getReceived_s_VKNKU(), buf);
    FfiConverterULong.INSTANCE.write_4PLdz1A(value.getTotal_s_VKNKU(), buf);
    // Percent is sent as stored, not derived here from received and total. A value of 0 for total
    // needs no special case in this class.
    FfiConverterDouble.INSTANCE.write(value.getPercent(), buf);
  }

  @Override
  public FfiDownloadProgress read(ByteBuffer buf) {
    buf.getClass();
    // Received and total use the same read call, so left-to-right argument evaluation alone keeps
    // received first.
    return new FfiDownloadProgress(FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterDouble.INSTANCE.read(buf), null);
  }
}
