/*
 * Runs a single watchdog thread that calls timedOut() on instances whose timeout or deadline
 * passes between enter() and exit(). enter() computes an absolute due time and inserts the
 * instance into a shared heap whose root, at index 1, is treated as the next to expire. The
 * watchdog repeatedly takes that root, waits on a condition until it is due, and marks it timed
 * out. Every queue and state change happens under one static lock, and exit() reports whether the
 * watchdog got there first. After a minute with an empty queue the watchdog stops itself, and the
 * next schedule starts a new one.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;

public class AsyncTimeout extends Timeout {
    /**
     * Sentinel whose presence means a watchdog is running; takeNext returns it to tell the
     * watchdog to stop, and the watchdog then clears it under the lock.
     */
    public static AsyncTimeout head;

    public static final TimerHeap segmentPool;

    /**
     * Guards head, the heap and each instance's state; enter, exit and the watchdog loop all take
     * it.
     */
    public static final ReentrantLock lock;

    /**
     * The watchdog waits on this, which releases the lock meanwhile; schedule signals it when a
     * new entry becomes the root.
     */
    public static final Condition condition;

    public static final long timeoutMillis;
    public static final long timeoutNanos;

    /**
     * 0 when idle, 1 while queued after enter(), 2 once the watchdog has removed it as expired;
     * exit() resets it to 0.
     */
    public int state;
    /**
     * Absolute System.nanoTime() value at which the entry is due, set by schedule.
     */
    public long timeoutAt;
    public int queueIndex;

    static {
        TimerHeap segmentPool1 = new TimerHeap();
        // Entries start at index 1, so these 8 slots hold at most 7 entries before schedule grows
        // the array.
        segmentPool1.heap = new AsyncTimeout[8];
        segmentPool = segmentPool1;
        lock = new ReentrantLock();
        ReentrantLock reentrantLock = lock;
        Condition newCondition = reentrantLock.newCondition();
        newCondition.getClass();
        condition = newCondition;
        // One minute of empty queue: takeNext waits in milliseconds but measures elapsed time in
        // nanoseconds.
        timeoutMillis = 60000L;
        timeoutNanos = TimeUnit.MILLISECONDS.toNanos(60000L);
    }

    public AsyncTimeout() {
        // -1 means not placed in the heap yet.
        this.queueIndex = -1;
    }

    public final void enter() {
        long timeoutValue = this.timeout;
        boolean hasDeadline = this.hasDeadline;
        // With neither a timeout nor a deadline nothing is queued and state stays 0, so a later
        // exit() returns false.
        if (timeoutValue != 0L || hasDeadline) {
            ReentrantLock lock = AsyncTimeout.lock;
            lock.lock();
            try {
                // A second enter() before exit() would queue the same instance twice.
                if (this.state != 0) {
                    throw new IllegalStateException("Unbalanced enter/exit");
                }
                this.state = 1;
                TimeoutQueue.schedule(this);
                Unit unitValue = Unit.INSTANCE;
            } finally {
                lock.unlock();
            }
        }
    }

    public final boolean exit() {
        boolean s;
        ReentrantLock lock = AsyncTimeout.lock;
        lock.lock();
        try {
            s = false;
            int state = this.state;
            // Reset before branching so the instance can be entered again whatever the outcome.
            this.state = 0;

            // State 1 means still queued, so it is pulled from the heap before the watchdog can
            // fire it; state 2 means the watchdog already took it, and timedOut() may still be
            // running or pending, so exit returns true.
            if (state != 1) {
                if (state == 2) {
                    s = true;
                }

            } else {
                segmentPool.remove(this);
            }

        } finally {
            lock.unlock();
        }
        return s;
    }

    /**
     * Called on the watchdog thread after the lock is released; the base version does nothing.
     */
    public void timedOut() {
    }

    public static final class TimeoutQueue {
        /**
         * Caller must hold lock, as enter() does.
         */
        public static final void schedule(AsyncTimeout asyncTimeout) {
            // The first call, or the first after the watchdog retired, installs the sentinel and
            // starts a daemon watchdog that cannot keep the JVM alive.
            if (AsyncTimeout.head == null) {
                AsyncTimeout.head = new AsyncTimeout();
                WatchdogThread watchdogThread = new WatchdogThread("Okio Watchdog");
                watchdogThread.setDaemon(true);
                watchdogThread.start();
            }
            long nanoTime = System.nanoTime();
            long timeoutValue = asyncTimeout.timeout;
            boolean hasDeadline = asyncTimeout.hasDeadline;
            boolean flag = false;

            if (timeoutValue != 0L && hasDeadline) {
                flag = true;
            }
            // With both limits the earlier wins: at now 1000, timeout 500 and deadline 1200,
            // timeoutAt is min(500, 200) + 1000 = 1200.
            if (flag) {
                asyncTimeout.timeoutAt = Math.min(timeoutValue, asyncTimeout.deadlineNanoTime() - nanoTime) + nanoTime;
            } else if (timeoutValue != 0L) {
                asyncTimeout.timeoutAt = timeoutValue + nanoTime;
            } else {
                // enter() only schedules when a limit is set, so this branch is not expected.
                if (!hasDeadline) {
                    StateChecks.unreachable();
                    return;
                }

                asyncTimeout.timeoutAt = asyncTimeout.deadlineNanoTime();
            }
            TimerHeap segmentPool = AsyncTimeout.segmentPool;
            TimerHeap timerHeap = segmentPool;
            // size becomes the index of the new last slot.
            int size = timerHeap.size + 1;
            timerHeap.size = size;

            AsyncTimeout[] heap = segmentPool.heap;
            // With 8 slots, the eighth entry would get index 8, past the end, so the array is
            // doubled to 16 first.
            if (size == heap.length) {
                AsyncTimeout[] array = new AsyncTimeout[size * 2];
                ArrayUtils.copyInto(0, 0, 14, heap, array);

                segmentPool.heap = array;
            }
            segmentPool.siftUp(size, asyncTimeout);
            // A new earliest timeout wakes the watchdog so it can recompute its wait.
            if (asyncTimeout.queueIndex == 1)
                AsyncTimeout.condition.signal();
            return;

        }

        /**
         * Runs on the watchdog with lock held; each await releases it so enter and exit can
         * proceed. A null result means nothing is due yet and the caller should loop.
         */
        public static AsyncTimeout takeNext() throws InterruptedException {
            AsyncTimeout next = segmentPool.heap[1];
            if (next == null) {
                long nanoTime = System.nanoTime();
                condition.await(timeoutMillis, TimeUnit.MILLISECONDS);

                // The queue stayed empty for the whole idle period: tell the watchdog to stop.
                if (segmentPool.heap[1] == null && System.nanoTime() - nanoTime >= timeoutNanos) {
                    return head;
                }
                return null;
            }

            long nanoTime2 = System.nanoTime();
            long waitNanos = next.timeoutAt - nanoTime2;
            // Returning null instead of firing lets the caller re-read the root, which may have
            // changed while waiting.
            if (waitNanos > 0) {
                condition.await(waitNanos, TimeUnit.NANOSECONDS);

                return null;
            }

            // Removed and marked 2 under the lock, so a concurrent exit() sees the timeout and
            // returns true.
            segmentPool.remove(next);
            next.state = 2;
            return next;
        }
    }

    public static final class WatchdogThread extends Thread {
        @Override
        public final void run() {
            // An interrupt during await is swallowed and the loop starts over.
            while (true) {
                try {
                    while (true) {
                        ReentrantLock lock = AsyncTimeout.lock;
                        lock.lock();
                        AsyncTimeout ofNullable = null;

                        try {
                            ofNullable = TimeoutQueue.takeNext();

                            // Clearing head under the lock makes the next schedule start a fresh
                            // watchdog.
                            if (ofNullable == AsyncTimeout.head) {
                                AsyncTimeout.head = null;
                                return;
                            }

                            Unit unitValue = Unit.INSTANCE;

                        } finally {
                            lock.unlock();
                        }

                        // timedOut() runs outside the lock so a slow callback cannot block enter
                        // or exit.
                        if (ofNullable != null)
                            ofNullable.timedOut();
                    }


                } catch (InterruptedException ignored) {
                }
            }


        }

        public WatchdogThread(String name) {
            super(name);
        }
    }
}
