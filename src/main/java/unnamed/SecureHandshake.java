/*
 * Runs a handshake with up to three tries and a cooldown after recorded failures, serialized on
 * the instance lock. A passing success check returns at once. If a failure was recorded less than
 * 30000 clock units ago, the call throws RetryException with the time left. Recoverable failures
 * end in failHandshake, which records the failure and starts a new cooldown. Plain I/O failures
 * are thrown without recording one.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import timber.log.Timber;
import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SecureHandshake {
    public final Function0<Long> clock;
    public final Function1<Long, Unit> sleeper;
    public final Function1<IOException, Unit> onFailure;
    public final Function0<Boolean> keyRecoveryAllowed;
    /**
     * Set together with lastFailureTime only by failHandshake, and cleared on success; read under
     * the lock for the cooldown.
     */
    public IOException lastError;
    public long lastFailureTime;
    public boolean keyRecoveryAttempted;

    public SecureHandshake(int i) {
        this.clock = new ElapsedClock();
        this.sleeper = new DelayInvoker(0);
        this.onFailure = new FailureCallback();
        this.keyRecoveryAllowed = new KeyRecoveryFlag();
    }

    public final void performHandshake(
            SuccessCheck successCheck,
            HandshakeAction handshakeAction,
            KeyRecoveryAction keyRecoveryAction,
            CancelCheck cancelCheck) throws IOException, RetryException {
        // Checked before taking the lock as well, so a canceled call does not wait behind another
        // thread's handshake.
        checkCanceled(cancelCheck);
        synchronized (this) {
            checkCanceled(cancelCheck);
            if (((Boolean) successCheck.invoke()).equals(true)) {
                lastError = null;
                keyRecoveryAttempted = false;
                return;
            }

            IOException existing = lastError;
            if (existing != null) {
                // Example: a failure recorded at 10000 with the clock now at 25000 gives elapsed
                // 15000 and remaining 15000, so the retry delay is 15000.
                long elapsed = ((Number) clock.invoke()).longValue() - lastFailureTime;
                long remaining = 30000L - elapsed;
                if (remaining > 0) {
                    // The recovery flag is asked for only until it once returns true, and it is
                    // reset only on success.
                    if (!keyRecoveryAttempted) {
                        keyRecoveryAttempted = keyRecoveryAllowed.invoke().booleanValue();
                    }
                    throw new RetryException(remaining, existing);
                }
            }

            IOException lastException = new IOException("handshake failed");
            RecoverableHandshakeException recoveredFailure = null;
            boolean recovered = false;

            for (int attempt = 1; attempt < 4; attempt++) {
                checkCanceled(cancelCheck);
                try {
                    handshakeAction.invoke();
                    checkCanceled(cancelCheck);
                    lastError = null;
                    keyRecoveryAttempted = false;
                    return;
                } catch (Exception e) {
                    Timber.Forest.e(e);
                    if (e instanceof RecoverableHandshakeException recoverable) {
                        checkCanceled(cancelCheck);
                        recoveredFailure = recoverable;
                        lastException = new IOException("Secure handshake failed", e);
                        // Key recovery runs at most once per call, and only after the first or
                        // second attempt, so a retry always follows it. If recovery throws, the
                        // handshake fails at once with the recovery error, with the handshake
                        // error suppressed on it.
                        if (recoverable.invalidated && !recovered && attempt < 3) {
                            try {
                                keyRecoveryAction.invoke();
                                recovered = true;
                            } catch (Exception keyRecoveryFailure) {
                                Timber.Forest.e(keyRecoveryFailure);
                                checkCanceled(cancelCheck);
                                IOException failure = new IOException(
                                        "Secure key recovery failed", keyRecoveryFailure);
                                ExceptionsKt.addSuppressed(failure, e);
                                failHandshake(failure);
                                return;
                            }
                        }
                    } else if (e instanceof IOException) {
                        checkCanceled(cancelCheck);
                        lastException = (IOException) e;
                    } else {
                        // Any other exception type is wrapped and thrown straight out of the loop,
                        // with no retry and no cooldown.
                        throw new IOException("Secure handshake failed", e);
                    }

                    if (attempt < 3) {
                        try {
                            // Backoff grows linearly: 300 after attempt 1, 600 after attempt 2,
                            // and no sleep after the last attempt.
                            sleeper.invoke(attempt * 300L);
                        } catch (Exception sleepFailure) {
                            // The sleeper can throw an undeclared InterruptedException; anything else propagates.
                            if (!(sleepFailure instanceof InterruptedException)) {
                                throw sleepFailure;
                            }
                            // Catching InterruptedException clears the thread's interrupt status,
                            // so it is set again before reporting.
                            Thread.currentThread().interrupt();
                            InterruptedIOException interrupted =
                                    new InterruptedIOException("Secure handshake interrupted");
                            interrupted.initCause(sleepFailure);
                            ExceptionsKt.addSuppressed(interrupted, lastException);
                            throw interrupted;
                        }
                    }
                }
            }

            if (recoveredFailure != null) {
                // lastException may come from a later plain IOException rather than from wrapping
                // the recoverable one, so the recoverable failure is attached as suppressed.
                if (lastException.getCause() != recoveredFailure) {
                    ExceptionsKt.addSuppressed(lastException, recoveredFailure);
                }
                failHandshake(lastException);
                return;
            }

            // Only plain IOExceptions reach here, so no cooldown is recorded for them.
            throw lastException;
        }
    }

    /**
     * Always throws: records the failure and its clock time for the cooldown check, notifies
     * onFailure, then asks callers to wait the full 30000.
     */
    public final void failHandshake(IOException failure) throws RetryException {
        lastError = failure;
        lastFailureTime = ((Number) clock.invoke()).longValue();
        onFailure.invoke(failure);
        if (!keyRecoveryAttempted) {
            keyRecoveryAttempted = keyRecoveryAllowed.invoke().booleanValue();
        }
        throw new RetryException(30000L, failure);
    }

    /**
     * isInterrupted reads the interrupt status without clearing it, so the status stays set for
     * callers.
     */
    public static void checkCanceled(CancelCheck cancelCheck) throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("Secure handshake interrupted");
        }
        if ((Boolean) cancelCheck.invoke()) {
            // An I/O failure, as the call's own cancel is: OkHttp hands it to the call's callback,
            // where any other exception is rethrown on its dispatcher thread.
            throw new InterruptedIOException("Canceled");
        }
    }

}
