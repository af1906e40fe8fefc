/*
 * Limits how many suspending callers proceed at once. acquire takes a permit or queues the
 * caller's continuation in waiters, and releaseOne passes a freed permit straight to the oldest
 * active waiter or back to the count. addPermits resets the maximum and wakes waiters up to the
 * new count. After construction the counters and queue are touched only inside synchronized
 * (lock), while calls on continuations happen outside it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.internal.Symbol;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineSemaphore {
    public int maxPermits;
    /**
     * Can be negative after addPermits lowers the maximum; releaseOne then counts it back toward
     * zero without waking anyone.
     */
    public int availablePermits;
    public final u51<qwa<Unit>> waiters;
    public final Object lock;

    public CoroutineSemaphore(int initialPermits) {
        if (initialPermits <= 0) {
            ThrowHelper.throwIllegalArgument("initialPermits must be positive, got " + initialPermits);
            throw null;
        }
        maxPermits = initialPermits;
        availablePermits = initialPermits;
        this.waiters = new u51<>();
        this.lock = new Object();
    }

    public final Object acquire(SuspendLambda continuation) {
        int acquired = 1;
        swa<Unit> cancellableContinuation = new swa<>(1, IntrinsicsKt.intercepted(continuation));
        cancellableContinuation.s();
        synchronized (lock) {
            int permits = this.availablePermits;
            if (permits > 0) {
                permits--;
                this.availablePermits = permits;
            } else {
                waiters.addLast(cancellableContinuation);
                acquired = 0;
            }
            Unit unit = Unit.INSTANCE;
        }
        // If f returns null for this continuation, the permit just taken is passed on through
        // releaseOne so it is not lost.
        if (acquired != 0) {
            Symbol token = cancellableContinuation.f(Unit.INSTANCE);
            if (token != null) {
                cancellableContinuation.r(token);
            } else {
                releaseOne();
            }
        } else {
            cancellableContinuation.u(new ReleaseOnCancel(this, cancellableContinuation));
        }
        // COROUTINE_SUSPENDED from q is returned while the caller waits; any other result ends the
        // call with Unit.
        Object result = cancellableContinuation.q();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void releaseOne() {
        qwa waiter;
        Symbol token;
        do {
            synchronized (lock) {
                int permits = this.availablePermits;
                waiter = null;
                // A permit handed to a waiter never touches availablePermits: with available 0 and
                // waiters [inactive A, active B], A is dropped, B is picked and available stays 0.
                // With no active waiter the count rises by one, capped at maxPermits.
                if (permits >= 0) {
                    while (!waiters.isEmpty()) {
                        qwa<Unit> candidate = waiters.removeFirst();
                        if (candidate.isActive()) {
                            waiter = candidate;
                            break;
                        }
                    }
                    if (waiter == null) {
                        int current = this.availablePermits;
                        if (current < this.maxPermits) {
                            current++;
                            this.availablePermits = current;
                        }
                    }
                } else {
                    permits++;
                    this.availablePermits = permits;
                }
                Unit unit = Unit.INSTANCE;
            }
            if (waiter == null) {
                return;
            }
            token = waiter.f(Unit.INSTANCE);
        } while (token == null);
        waiter.r(token);
    }

    /**
     * Sets the total rather than adding to it. With max 2, available 0 and nPermits 4, available
     * becomes 2 and up to two active waiters are woken; with max 3, available 1 and nPermits 1,
     * available becomes -1. Zero or negative input goes to ThrowHelper.throwIllegalArgument.
     */
    public final Unit addPermits(int nPermits) {
        if (nPermits > 0) {
            synchronized (lock) {
                int delta = nPermits - this.maxPermits;
                this.maxPermits = nPermits;
                if (delta > 0) {
                    this.availablePermits += delta;
                } else if (delta < 0 && (this.availablePermits += delta) > nPermits) {
                    this.availablePermits = nPermits;
                }
                Unit unit = Unit.INSTANCE;
            }
            if (nPermits > 0) {
                while (true) {
                    qwa<Unit> waiter;
                    synchronized (lock) {
                        found: {
                            none: {
                                if (this.availablePermits > 0) {
                                    do {
                                        if (waiters.isEmpty()) {
                                            break none;
                                        }
                                        waiter = waiters.removeFirst();
                                    } while (!waiter.isActive());
                                    this.availablePermits--;
                                    break found;
                                }
                            }
                            waiter = null;
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                    if (waiter == null) {
                        return Unit.INSTANCE;
                    }
                    // The decrement above already charged this waiter; if f returns null the
                    // permit is put back, capped at maxPermits, and the loop moves on.
                    Symbol token = waiter.f(Unit.INSTANCE);
                    if (token != null) {
                        waiter.r(token);
                        continue;
                    }
                    synchronized (lock) {
                        int permits = this.availablePermits;
                        if (permits < this.maxPermits) {
                            permits++;
                            this.availablePermits = permits;
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        }
        ThrowHelper.throwIllegalArgument("newPermits must be positive, got " + nPermits);
        return null;
    }
}
