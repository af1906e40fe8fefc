/*
 * Retry policy that fails attempts of kind 1 and retries every other kind, reporting a fixed
 * timeout.
 */
package unnamed;

public final class SingleRetryPolicy implements RetryPolicy {

   public final long val$b;

   public SingleRetryPolicy(long timeoutMillis) {
      this.val$b = timeoutMillis;
   }

   @Override
   public long getTimeoutMillis() {
      return val$b;
   }

   @Override
   public RetryPolicy.Decision decide(CameraAttempt attempt) {
      return attempt.kind == 1 ? Decision.FAIL : Decision.RETRY;
   }
}
