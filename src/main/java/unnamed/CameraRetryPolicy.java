/*
 * Retry policies for camera initialization built on a RetryState that wraps a SingleRetryPolicy
 * with the same timeout. The outer policy hands each decision straight to that state, while the
 * nested one turns a rejected decision into FAIL, or into COMPLETE_WITHOUT_FAILURE for an
 * underreport error. withTimeout never mutates: it builds a new policy of the same class.
 */
package unnamed;

public final class CameraRetryPolicy implements TimedRetryPolicy {

   public final RetryState state;

   public CameraRetryPolicy(long timeoutMillis) {
      state = new RetryState(timeoutMillis, new SingleRetryPolicy(timeoutMillis));
   }

   @Override
   public long getTimeoutMillis() {
      return state.timeoutMillis;
   }

   @Override
   public RetryPolicy.Decision decide(CameraAttempt attempt) {
      return state.decide(attempt);
   }

   @Override
   public final RetryPolicy withTimeout(long newTimeoutMillis) {
      return new CameraRetryPolicy(newTimeoutMillis);
   }

   public static final class FailureAwareRetryPolicy implements TimedRetryPolicy {

      public final CameraRetryPolicy policy;

      public FailureAwareRetryPolicy(long timeoutMillis) {
         policy = new CameraRetryPolicy(timeoutMillis);
      }

      @Override
      public long getTimeoutMillis() {
         return policy.state.timeoutMillis;
      }

      @Override
      public RetryPolicy.Decision decide(CameraAttempt attempt) {
         // An accepted state decision always becomes RETRY; only a rejection reaches the error
         // checks below.
         if (!policy.state.decide(attempt).accepted) {
            final Throwable throwable = attempt.cause;
            if (throwable instanceof CameraErrors.CameraUnderreportException) {
               // The warning is logged for any underreport error, but success is returned only
               // when failedIndex is above zero; an index of 0 still falls through to FAIL.
               Logger5.warn("CameraX",
                     "The device might underreport the amount of the cameras. " +
                           "Finish the initialize task since we are already reaching " +
                           "the maximum number of retries."
               );
               if (((CameraErrors.CameraUnderreportException) throwable).failedIndex > 0) {
                  return RetryPolicy.Decision.COMPLETE_WITHOUT_FAILURE;
               }
            }
            return RetryPolicy.Decision.FAIL;
         }
         return RetryPolicy.Decision.RETRY;
      }

      @Override
      public final RetryPolicy withTimeout(long newTimeoutMillis) {
         return new FailureAwareRetryPolicy(newTimeoutMillis);
      }
   }
}
