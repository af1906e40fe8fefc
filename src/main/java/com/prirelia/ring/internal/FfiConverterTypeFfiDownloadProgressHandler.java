package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Passes callback objects across the boundary as 64-bit handles instead of serialized fields. The
 * handle map keeps Java implementations reachable while native code holds their handle.
 */
public final class FfiConverterTypeFfiDownloadProgressHandler implements FfiConverter<FfiDownloadProgressHandler, Long> {
  public static final FfiConverterTypeFfiDownloadProgressHandler INSTANCE = new FfiConverterTypeFfiDownloadProgressHandler();
  private static final UniffiHandleMap<FfiDownloadProgressHandler> handleMap = new UniffiHandleMap<>();

  private FfiConverterTypeFfiDownloadProgressHandler() {
  }

  public final UniffiHandleMap<FfiDownloadProgressHandler> getHandleMap$lib_release() {
    return handleMap;
  }

  @Override
  public long allocationSize_I7RO_PI(FfiDownloadProgressHandler value) {
    value.getClass();
    // A handle is always one long, so 8 bytes.
    return 8L;
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(FfiDownloadProgressHandler value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public FfiDownloadProgressHandler liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public void write(FfiDownloadProgressHandler value, ByteBuffer buf) {
    value.getClass();
    buf.getClass();
    buf.putLong(this.lower(value).longValue());
  }

  @Override
  public FfiDownloadProgressHandler read(ByteBuffer buf) {
    buf.getClass();
    return this.lift(buf.getLong());
  }

  @Override
  public FfiDownloadProgressHandler lift(Long value) {
    return lift(value.longValue());
  }

  // Handles with the low bit clear come from Rust; others were inserted into the local handle map
  public FfiDownloadProgressHandler lift(long n) {
    // Lifting a map handle removes its entry, so each inserted handle can be lifted once. A second
    // lift of the same handle finds nothing.
    return (1L & n) == 0L ? new FfiDownloadProgressHandlerImpl(UniffiWithHandle.INSTANCE, n) : handleMap.remove(n);
  }

  @Override
  public Long lower(FfiDownloadProgressHandler value) {
    value.getClass();
    // A native-backed object passes a cloned handle so its wrapper keeps its own. Any other
    // implementation is inserted again on each lower and gets a new handle.
    return value instanceof FfiDownloadProgressHandlerImpl ? ((FfiDownloadProgressHandlerImpl) value).uniffiCloneHandle() : handleMap.insert(value);
  }
}
