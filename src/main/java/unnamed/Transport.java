/*
 * Declares capture operations for envelopes, transactions, replays, feedback, profiles, profile
 * chunks, check-ins and user-feedback envelopes. It also has enable and flush-timeout controls and
 * access to the underlying io.sentry.transport.m object. Most capture methods return an
 * io.sentry.protocol.u value, while captureFeedback and captureProfileChunk return nothing.
 */
package unnamed;

public interface Transport {
  io.sentry.protocol.u captureEnvelope(
      io.sentry.protocol.b0 envelope,
      TraceContext hint,
      Scope scope,
      Hint hint2,
      ProfilingTraceData responseSub);

  void setFlushTimeoutMillis(long flushTMillis);

  void setEnabled(boolean enabled);

  io.sentry.protocol.u captureTransaction(TransactionPayload transaction, Scope scope, Hint hint);

  io.sentry.protocol.u captureReplay(ReplayEvent replay, Scope scope, Hint hint);

  void captureFeedback(FeedbackEvent feedback, Hint hint);

  void captureProfileChunk(ProfileChunk chunk, Scope scope);

  io.sentry.protocol.u captureCheckIn(io.sentry.protocol.i checkIn, Scope scope);

  /**
   * Defaults to true; implementations may override it to report otherwise.
   */
  default boolean isNotRetrying() {
    return true;
  }

  boolean isEnabled();

  io.sentry.transport.m getTransport();

  io.sentry.protocol.u captureProfile(ProfileEvent profile, Hint hints);

  io.sentry.protocol.u captureUserFeedbackEnvelope(UserFeedbackEnvelope feedbackEnvelope);
}
