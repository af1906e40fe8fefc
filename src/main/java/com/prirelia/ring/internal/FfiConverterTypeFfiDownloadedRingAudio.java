package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * The first five fields match FfiDownloadResult in type and order. PCM samples, channel count and
 * sample rate follow them.
 */
public final class FfiConverterTypeFfiDownloadedRingAudio implements FfiConverterRustBuffer<FfiDownloadedRingAudio> {
  public static final FfiConverterTypeFfiDownloadedRingAudio INSTANCE = new FfiConverterTypeFfiDownloadedRingAudio();

  private FfiConverterTypeFfiDownloadedRingAudio() {
  }

  @Override
  public RustBuffer.ByValue lower(FfiDownloadedRingAudio value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(FfiDownloadedRingAudio value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public FfiDownloadedRingAudio lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public FfiDownloadedRingAudio liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public long allocationSize_I7RO_PI(FfiDownloadedRingAudio value) {
    value.getClass();
    // Must equal what write produces across all eight fields. The data bytes and PCM samples make
    // the size grow with content length.
    return 0L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName()) + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getData()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getFileType()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCodecKind()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSuspicious()) + FfiConverterSequenceShort.INSTANCE.allocationSize_I7RO_PI(value.getPcm()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getChannels_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getSampleRate_pVg5ArA());
  }

  @Override
  public void write(FfiDownloadedRingAudio value, ByteBuffer buf) {
    value.getClass();
    buf.getClass();
    FfiConverterString.INSTANCE.write(value.getName(), buf);
    FfiConverterByteArray.INSTANCE.write(value.getData(), buf);
    FfiConverterOptionalString.INSTANCE.write(value.getFileType(), buf);
    FfiConverterString.INSTANCE.write(value.getCodecKind(), buf);
    FfiConverterBoolean.INSTANCE.write(value.getSuspicious(), buf);
    // The audio fields come after the suspicious flag. read takes them in the same place, so
    // inserting a field earlier shifts all three.
    FfiConverterSequenceShort.INSTANCE.write(value.getPcm(), buf);
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getChannels_pVg5ArA(), buf);
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getSampleRate_pVg5ArA(), buf);
  }

  @Override
  public FfiDownloadedRingAudio read(ByteBuffer buf) {
    buf.getClass();
    // Arguments are read left to right. That keeps name before codec kind and channels before
    // sample rate, since each pair shares a read call.
    return new FfiDownloadedRingAudio(FfiConverterString.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterSequenceShort.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
  }
}
