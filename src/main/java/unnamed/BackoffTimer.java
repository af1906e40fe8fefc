package unnamed;

/**
 * Computes expiry times that back off exponentially. The interval starts at the value of
 * {@code qk20.v} and doubles with each step, capped at the value of {@code qk20.w}.
 */
public final class BackoffTimer {

  /** Source of the clock used to determine timer expiry. */
  public final d640 source;

  /** Current step in the exponential backoff. */
  public int step;

  /** The time at which the current backoff expires, in milliseconds since the Epoch. */
  public long expiryTime;

  public BackoffTimer(d640 source) {
    this.source = source;
    this.step = 1;
    // The step is set first, so the first expiry is one base interval from now.
    this.expiryTime = computeExpiry();
  }

  /**
   * Computes the expiry value for the timer based on the current step and the configured tick and expiry values.
   *
   * @return the calculated expiry value in milliseconds.
   */
  public final long computeExpiry() {
    d640 runtime = this.source;
    rqp.g(runtime);
    long tick = (Long) qk20.v.a(null);
    long expiry = (Long) qk20.w.a(null);

    long ticks = tick;
    // Doubles step-1 times and stops once the cap is reached. For example, with base 1000 and cap
    // 8000, step 3 gives 4000 and step 5 gives 8000.
    for (int i = 1; i < step; i++) {
      ticks += ticks;
      if (ticks >= expiry) {
        break;
      }
    }

    runtime.f();
    long currentTime = System.currentTimeMillis();
    return Math.min(ticks, expiry) + currentTime;
  }
}
