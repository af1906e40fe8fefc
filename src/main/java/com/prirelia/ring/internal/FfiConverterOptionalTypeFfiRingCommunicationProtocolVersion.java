package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Optional protocol version: a tag byte, and only when the version is non-null, the version's own
 * encoding after it.
 */
public final class FfiConverterOptionalTypeFfiRingCommunicationProtocolVersion implements FfiConverterRustBuffer<FfiRingCommunicationProtocolVersion> {
  private FfiConverterOptionalTypeFfiRingCommunicationProtocolVersion() {
  }

  @Override
  public RustBuffer.ByValue lower(FfiRingCommunicationProtocolVersion value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(FfiRingCommunicationProtocolVersion value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public FfiRingCommunicationProtocolVersion lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public FfiRingCommunicationProtocolVersion liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public FfiRingCommunicationProtocolVersion read(ByteBuffer buf) {
    // A 0 tag ends this value after one byte. Any other tag hands the following bytes to the
    // version converter.
    if (buf.get() == 0) {
      return null;
    }
    return FfiConverterTypeFfiRingCommunicationProtocolVersion.INSTANCE.read(buf);
  }

  @Override
  public long allocationSize_I7RO_PI(FfiRingCommunicationProtocolVersion value) {
    if (value == null) {
      return 1;
    } else {
      // Example: if the version converter reports 4 bytes, the total is 5. For null it is always
      // 1.
      return 1 + (FfiConverterTypeFfiRingCommunicationProtocolVersion.INSTANCE.allocationSize_I7RO_PI(value));
    }
  }

  @Override
  public void write(FfiRingCommunicationProtocolVersion value, ByteBuffer buf) {
    // Null writes only the tag, so the bytes written always match the size reported for null.
    if (value == null) {
      buf.put((byte)0);
      return;
    }
    // The tag is written before the version because read consumes it first.
    buf.put((byte)1);
    FfiConverterTypeFfiRingCommunicationProtocolVersion.INSTANCE.write(value, buf);
  }

  public static final FfiConverterOptionalTypeFfiRingCommunicationProtocolVersion INSTANCE = new FfiConverterOptionalTypeFfiRingCommunicationProtocolVersion();
}
