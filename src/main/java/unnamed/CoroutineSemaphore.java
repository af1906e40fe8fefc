package unnamed;

public final class CoroutineSemaphore {
    public int maxPermits;
    public int availablePermits;
    public final u51<qwa<jvx>> waiters;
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

    public final Object acquire(msv continuation) {
        int acquired = 1;
        swa<jvx> cancellableContinuation = new swa<>(1, obj.b(continuation));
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
            jvx unit = jvx.a;
        }
        if (acquired != 0) {
            ltv token = cancellableContinuation.f(jvx.a);
            if (token != null) {
                cancellableContinuation.r(token);
            } else {
                releaseOne();
            }
        } else {
            cancellableContinuation.u(new ReleaseOnCancel(this, cancellableContinuation));
        }
        Object result = cancellableContinuation.q();
        if (result == rgd.COROUTINE_SUSPENDED) {
            return result;
        }
        return jvx.a;
    }

    public final void releaseOne() {
        qwa waiter;
        ltv token;
        do {
            synchronized (lock) {
                int permits = this.availablePermits;
                waiter = null;
                if (permits >= 0) {
                    while (!waiters.isEmpty()) {
                        qwa<jvx> candidate = waiters.removeFirst();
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
                jvx unit = jvx.a;
            }
            if (waiter == null) {
                return;
            }
            token = waiter.f(jvx.a);
        } while (token == null);
        waiter.r(token);
    }

    public final jvx addPermits(int nPermits) {
        if (nPermits > 0) {
            synchronized (lock) {
                int delta = nPermits - this.maxPermits;
                this.maxPermits = nPermits;
                if (delta > 0) {
                    this.availablePermits += delta;
                } else if (delta < 0 && (this.availablePermits += delta) > nPermits) {
                    this.availablePermits = nPermits;
                }
                jvx unit = jvx.a;
            }
            if (nPermits > 0) {
                while (true) {
                    qwa<jvx> waiter;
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
                        jvx unit = jvx.a;
                    }
                    if (waiter == null) {
                        return jvx.a;
                    }
                    ltv token = waiter.f(jvx.a);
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
            return jvx.a;
        }
        ThrowHelper.throwIllegalArgument("newPermits must be positive, got " + nPermits);
        return null;
    }
}
