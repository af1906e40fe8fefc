package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Encodes PCM samples, then channel count, then sample rate. read depends on that exact order.
 */
public final class FfiConverterTypeFfiDecodedRingAudio implements FfiConverterRustBuffer<FfiDecodedRingAudio> {
  public static final FfiConverterTypeFfiDecodedRingAudio INSTANCE = new FfiConverterTypeFfiDecodedRingAudio();

  private FfiConverterTypeFfiDecodedRingAudio() {
  }

  @Override
  public RustBuffer.ByValue lower(FfiDecodedRingAudio value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(FfiDecodedRingAudio value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public FfiDecodedRingAudio lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public FfiDecodedRingAudio liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public long allocationSize_I7RO_PI(FfiDecodedRingAudio value) {
    value.getClass();
    // The sample sequence's size grows with the number of samples. The two uint fields add the
    // same amount for any value.
    return 0L + FfiConverterSequenceShort.INSTANCE.allocationSize_I7RO_PI(value.getPcm()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getChannels_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getSampleRate_pVg5ArA());
  }

  @Override
  public void write(FfiDecodedRingAudio value, ByteBuffer buf) {
    value.getClass();
    buf.getClass();
    FfiConverterSequenceShort.INSTANCE.write(value.getPcm(), buf);
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getChannels_pVg5ArA(), buf);
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getSampleRate_pVg5ArA(), buf);
  }

  @Override
  public FfiDecodedRingAudio read(ByteBuffer buf) {
    buf.getClass();
    // Channels and sample rate use the same read call, so only left-to-right argument order keeps
    // them apart. Reordering the arguments would swap them without any error.
    return new FfiDecodedRingAudio(FfiConverterSequenceShort.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
  }
}
