package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Encodes FfiClientOptions as its fields back to back, with no tags. Field order must match in
 * write, read and allocationSize, or every later field is misread.
 */
public final class FfiConverterTypeFfiClientOptions implements FfiConverterRustBuffer<FfiClientOptions> {
  public static final FfiConverterTypeFfiClientOptions INSTANCE = new FfiConverterTypeFfiClientOptions();

  private FfiConverterTypeFfiClientOptions() {
  }

  @Override
  public RustBuffer.ByValue lower(FfiClientOptions value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(FfiClientOptions value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public FfiClientOptions lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public FfiClientOptions liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public long allocationSize_I7RO_PI(FfiClientOptions value) {
    value.getClass();
    // Must equal the bytes write produces: the sum of each field's encoded size. Adding a field to
    // write without adding it here undersizes the buffer.
    return 0L + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getDebug()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getReconnect()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getHidDeviceName()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getHidWidth_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getHidHeight_pVg5ArA()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getConnectTimeoutMs_0hXNFcg()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getConnectMaxAttempts_0hXNFcg()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getConnectRetryBackoffMs_0hXNFcg()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getDiscoverDelayMs_0hXNFcg()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getCommandTimeoutMs_0hXNFcg()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getDownloadIdleReleaseMs_0hXNFcg()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getAudioFirstSeq_0hXNFcg()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getAudioMaxBuffered_0hXNFcg());
  }

  @Override
  public void write(FfiClientOptions value, ByteBuffer buf) {
    // getClass() makes a null value or buffer fail with NullPointerException before any bytes are
    // written.
    value.getClass();
    buf.getClass();
    FfiConverterBoolean.INSTANCE.write(value.getDebug(), buf);
    FfiConverterBoolean.INSTANCE.write(value.getReconnect(), buf);
    FfiConverterString.INSTANCE.write(value.getHidDeviceName(), buf);
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getHidWidth_pVg5ArA(), buf);
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getHidHeight_pVg5ArA(), buf);
    FfiConverterOptionalUInt.INSTANCE.write(value.getConnectTimeoutMs_0hXNFcg(), buf);
    FfiConverterOptionalUInt.INSTANCE.write(value.getConnectMaxAttempts_0hXNFcg(), buf);
    FfiConverterOptionalUInt.INSTANCE.write(value.getConnectRetryBackoffMs_0hXNFcg(), buf);
    FfiConverterOptionalUInt.INSTANCE.write(value.getDiscoverDelayMs_0hXNFcg(), buf);
    FfiConverterOptionalUInt.INSTANCE.write(value.getCommandTimeoutMs_0hXNFcg(), buf);
    FfiConverterOptionalUInt.INSTANCE.write(value.getDownloadIdleReleaseMs_0hXNFcg(), buf);
    FfiConverterOptionalUInt.INSTANCE.write(value.getAudioFirstSeq_0hXNFcg(), buf);
    FfiConverterOptionalUInt.INSTANCE.write(value.getAudioMaxBuffered_0hXNFcg(), buf);
  }

  @Override
  public FfiClientOptions read(ByteBuffer buf) {
    buf.getClass();
    // Java evaluates arguments left to right, so the reads consume the buffer in write order.
    // Swapping two optional reads would silently exchange those options.
    return new FfiClientOptions(FfiConverterBoolean.INSTANCE.read(buf).booleanValue(), FfiConverterBoolean.INSTANCE.read(buf).booleanValue(), FfiConverterString.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), null);
  }
}
