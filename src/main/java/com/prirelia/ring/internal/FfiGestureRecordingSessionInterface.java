package com.prirelia.ring.internal;

public interface FfiGestureRecordingSessionInterface {
  Companion COMPANION = Companion.INSTANCE;

  boolean isArmed();

  boolean isRecording();

  FfiGestureRecordingBoundary poll(double p1);

  void arm();

  void disarm();

  void resetRecording();

  FfiGestureKeyDisposition onKey(long p1, double p2);

  FfiGestureAudioDisposition onAudio(double p1);

  /**
   * The return type is boxed, so it may be null; callers must check before unboxing to double.
   */
  Double lastAudioAt();

  boolean onTouchAudioFinish(double p1);

  final class Companion {
    static final Companion INSTANCE = new Companion();
    private Companion() { }
  }
}
