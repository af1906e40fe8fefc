/*
 * Coordinates reconnect scans and connect attempts per key. Each entry point checks the session
 * token, online state, in-flight attempts for the normalized key and the attempt limit under the
 * shared mutex, then calls forceReconnectScan and reads the key's request count as attemptDelay.
 * The attempt loop in finishAttempt runs outside the lock. It counts the key in failureCounts
 * while it runs, retries failures over ScanDefaults.reconnectDelays, then releases the key and
 * replays any scan that runScan deferred into pendingKeys. While activeCount is positive,
 * automatic scans and retries are held back.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class SyncRetryManager(
    private val mutex: Mutex,
    private val stateGetter: StateGetter,
    private val scanInvoker: ConnectCoordinatorCollector,
    private val errorNotifier: ErrorNotifier2,
    private val backoffDelay: BackoffDelay,
    private val connectAction: ConnectCoordinatorSuspendLambda,
    private val resultReporter: StringActionInvoker,
    private val errorHandler: ErrorHandler3?,
    private val sessionGate: SessionGate2?,
    private val attemptCountSource: () -> Int,
    private val scanPreparer: CardConnectionCollector?,
    private val scope: CoroutineScope?,
) {
    /**
     * Holds the same connectAction, so without a scanPreparer both branches in finishAttempt
     * invoke one lambda.
     */
    private val suspendAction: suspend (String) -> Unit = connectAction
    private val delays = ScanDefaults.reconnectDelays
    /**
     * Raised by startUserScan and lowered by onSessionEnd; while above zero, forceReconnectScan
     * does nothing and automatic entry points return early.
     */
    private val activeCount = AtomicInteger(0)
    /**
     * Per normalized key, how many connects were requested through executeWithRetry, runAttempt or
     * connectWithSession; getFailureDelay returns it as attemptDelay.
     */
    private val counts = ConcurrentHashMap<String, Long>()

    // Number of connect attempts currently running per normalized key
    private val failureCounts = ConcurrentHashMap<String, Int>()

    // Keys whose scan was requested while an attempt was running; scanned again once it finishes
    private val pendingKeys = ConcurrentHashMap.newKeySet<String>()

    /**
     * The token is read before locking, so a session change while waiting aborts. The outcome is
     * always reported unless it is a skip, even when terminal. On a key's first call, merge stores
     * 1 and attemptDelay becomes 1.
     */
    suspend fun executeWithRetry(key: String, action: () -> Unit) {
        val session = sessionGate?.currentToken()
        var attemptDelay = 0L
        mutex.withLock {
            if (sessionGate != null && sessionGate.currentToken() != session) return
            action()
            if (sessionGate != null && !sessionGate.runIfAuthorized(session, key)) return
            forceReconnectScan(key)
            counts.merge(normalizeMacOrUpper(key), 1L, Long::plus)
            attemptDelay = getFailureDelay(key)
        }
        notifyResult(key, finishAttempt(key, true, attemptDelay, session, false))
    }

    /**
     * Makes a single attempt with no retry loop; a null address is recorded for the token but not
     * counted.
     */
    suspend fun runAttempt(session: ScanSession, provider: DefaultProvider, disconnect: CardDisconnectCoroutine) {
        val token = sessionGate?.currentToken()
        mutex.withLock {
            if (sessionGate != null && sessionGate.currentToken() != token) return
            provider()
            val address = session()
            sessionGate?.recordAddress(token, address)
            if (address != null) {
                counts.merge(normalizeMacOrUpper(address), 1L, Long::plus)
            }
            // The token is rechecked because provider or session may have ended the session
            // meanwhile.
            if (sessionGate == null || sessionGate.currentToken() == token) {
                disconnect()
            }
        }
    }

    /**
     * Runs backoffDelay only when the last user scan ends, for example when the count goes from 1
     * to 0.
     */
    suspend fun onSessionEnd() {
        mutex.withLock {
            if (activeCount.decrementAndGet() == 0) {
                backoffDelay()
            }
        }
    }

    /**
     * Unknown keys yield 0.
     */
    fun getFailureDelay(key: String): Long = counts[normalizeMacOrUpper(key)] ?: 0L

    suspend fun forceReconnectScan(key: String) {
        if (activeCount.get() > 0) return
        // Adding to a Set yields a Set, so a key that is already normalized appears once,
        // alongside every key with an attempt in flight.
        val targets = failureCounts.keys + normalizeMacOrUpper(key) + key
        scanInvoker(ScanType.AutoReconnect, CardScanFilter(keys = targets))
    }

    /**
     * Returns silently at the first failed guard, including when an attempt for the key is already
     * running, and calls flag just before the attempt. Terminal outcomes are not reported.
     */
    suspend fun startIfNeeded(key: String, flag: ConnectRequest) {
        val session = sessionGate?.currentToken()
        var attemptDelay = 0L
        mutex.withLock {
            if (sessionGate != null && !sessionGate.canReconnect(session, key)) return
            if (activeCount.get() > 0) return
            if (ScanDefaults.isOnline(stateGetter(key))) return
            if ((failureCounts[normalizeMacOrUpper(key)] ?: 0) > 0) return
            // At 3 or more, no new attempt starts.
            if (attemptCountSource() >= 3) return
            forceReconnectScan(key)
            flag()
            attemptDelay = getFailureDelay(key)
        }
        val result = finishAttempt(key, false, attemptDelay, session, false)
        if (result.terminal) return
        notifyResult(key, result)
    }

    /**
     * Same guards as startIfNeeded, but a key with an attempt in flight is queued in pendingKeys,
     * and finishAttempt calls this again once that attempt releases the key. Neither skip nor
     * terminal outcomes are reported.
     */
    suspend fun runScan(key: String) {
        val session = sessionGate?.currentToken()
        val normalized = normalizeMacOrUpper(key)
        var attemptDelay = 0L
        mutex.withLock {
            if (sessionGate != null && !sessionGate.canReconnect(session, key)) return
            if (activeCount.get() > 0) return
            if (ScanDefaults.isOnline(stateGetter(key))) return
            if ((failureCounts[normalized] ?: 0) > 0) {
                pendingKeys.add(normalized)
                return
            }
            if (attemptCountSource() >= 3) return
            forceReconnectScan(key)
            attemptDelay = getFailureDelay(key)
        }
        val result = finishAttempt(key, false, attemptDelay, session, false)
        if (result.terminal || result.skip) return
        notifyResult(key, result)
    }

    suspend fun waitForBackoff() {
        mutex.withLock {
            backoffDelay()
        }
    }

    /**
     * Checks the given session string instead of the current token. Passing true lets retries
     * continue while a user scan is active.
     */
    suspend fun onStartSesame(key: String, session: String) {
        var attemptDelay = 0L
        mutex.withLock {
            val gate = sessionGate ?: return
            if (!gate.hasActiveItem(session, key)) return
            if (ScanDefaults.isOnline(stateGetter(key))) return
            if ((failureCounts[normalizeMacOrUpper(key)] ?: 0) > 0) return
            if (attemptCountSource() >= 3) return
            forceReconnectScan(key)
            attemptDelay = getFailureDelay(key)
        }
        val result = finishAttempt(key, false, attemptDelay, session, true)
        if (result.terminal) return
        notifyResult(key, result)
    }

    /**
     * Resolves key through the registry. A missing gate, registry or permission gives Unavailable,
     * and an unknown key gives NotFound. Only the Started branch counts the request and runs an
     * attempt.
     */
    suspend fun connectWithSession(key: String, session: ConnectSession): ConnectResult {
        val token = sessionGate?.currentToken()
        var address = key
        var attemptDelay = 0L
        val status = mutex.withLock {
            val gate = sessionGate ?: return ConnectResult.Unavailable
            val registry = gate.loadRegistry(token) ?: return ConnectResult.Unavailable
            val entry = registry.find(key) ?: return ConnectResult.NotFound
            if (!gate.canConnect(token, entry.address)) return ConnectResult.Unavailable
            val resolved = entry.address
            session(resolved)
            address = resolved
            if (ScanDefaults.isOnline(stateGetter(resolved))) {
                ConnectStatus.AlreadyOnline
            } else if (entry.paused) {
                ConnectStatus.Paused
            } else if (attemptCountSource() < 3) {
                forceReconnectScan(resolved)
                counts.merge(normalizeMacOrUpper(entry.address), 1L, Long::plus)
                attemptDelay = getFailureDelay(entry.address)
                ConnectStatus.Started
            } else {
                ConnectStatus.LimitReached
            }
        }
        if (status != ConnectStatus.Started) {
            return ConnectResult.Status(status)
        }
        // With a scope the caller gets Started at once, even if the launched attempt later ends
        // terminal. Without one, a terminal outcome is mapped to LimitReached.
        if (scope != null) {
            scope.launch {
                val outcome = finishAttempt(address, true, attemptDelay, token, false)
                if (!outcome.terminal) {
                    notifyResult(address, outcome)
                }
            }
            return ConnectResult.Status(ConnectStatus.Started)
        }
        val outcome = finishAttempt(address, true, attemptDelay, token, false)
        if (outcome.terminal) {
            return ConnectResult.Status(ConnectStatus.LimitReached)
        }
        notifyResult(address, outcome)
        return ConnectResult.Status(ConnectStatus.Started)
    }

    /**
     * Incrementing first stops automatic reconnects before the user scan runs; the three calls run
     * in order while the lock is held.
     */
    suspend fun startUserScan(filter: CardScanFilter) {
        mutex.withLock {
            activeCount.incrementAndGet()
            backoffDelay()
            scanInvoker(ScanType.UserScan, filter)
            errorNotifier(filter)
        }
    }

    /**
     * errorHandler takes precedence over resultReporter. A null message, which marks success, is
     * passed on unchanged.
     */
    fun notifyResult(key: String, outcome: Outcome) {
        if (outcome.skip) return
        if (errorHandler != null) {
            errorHandler(key, outcome.message)
            return
        }
        resultReporter(outcome.message)
    }

    suspend fun finishAttempt(
        key: String,
        skipStart: Boolean,
        attemptDelay: Long,
        session: String?,
        rethrowCancellation: Boolean
    ): Outcome {
        val normalized = normalizeMacOrUpper(key)
        // Counting before the loop makes concurrent entry points see the key as busy. Both exits
        // below undo it, removing the entry once it would fall to zero.
        failureCounts.merge(normalized, 1, Int::plus)
        val retry = DataTagCheck(this, key, attemptDelay, session)
        val outcome = try {
            var index = 0
            var result: Outcome
            do {
                // Each pass needs retry() to be true and, unless skipStart or rethrowCancellation
                // is set, no active user scan. Otherwise the attempt ends as a skip.
                if (!(retry() && (skipStart || rethrowCancellation || activeCount.get() <= 0))) {
                    result = Outcome(null, skip = true, terminal = false)
                    break
                }
                result = try {
                    if (scanPreparer != null) {
                        scanPreparer(key, skipStart, retry)
                    } else if (skipStart) {
                        suspendAction(key)
                    } else {
                        connectAction(key)
                    }
                    Outcome(null, skip = false, terminal = false)
                } catch (exc: SkipAttemptException) {
                    Outcome(null, skip = true, terminal = false)
                } catch (exc: ConnectionLimitMessage) {
                    Outcome(exc.message, skip = false, terminal = true)
                } catch (exc: CancellationException) {
                    throw exc
                } catch (exc: Exception) {
                    val message = exc.message ?: ""
                    Outcome(
                        if (message.isBlank()) "connect failed" else message,
                        skip = false,
                        terminal = false
                    )
                }
                // A failed attempt is retried after each configured delay in turn
                val again = result.message != null && !result.skip && !result.terminal && !skipStart &&
                    index < delays.size && retry() && (rethrowCancellation || activeCount.get() <= 0)
                // With two delays, a failing attempt runs three times: attempt, first delay,
                // attempt, second delay, attempt. After that, index equals delays.size. skipStart
                // attempts are never retried.
                if (again) {
                    delay(delays[index++])
                }
            } while (again)
            result
        } catch (exc: Throwable) {
            // Releases the key on any thrown exception, cancellation included, before propagating
            // it.
            failureCounts.compute(normalized) { _, count -> if (count == null || count <= 1) null else count - 1 }
            throw exc
        }
        failureCounts.compute(normalized) { _, count -> if (count == null || count <= 1) null else count - 1 }
        // A deferred scan is replayed only after the key is released, so runScan's busy check
        // passes. runScan reports its own result, and this method still returns the original
        // outcome.
        if (!pendingKeys.remove(normalized)) {
            return outcome
        }
        runScan(key)
        return outcome
    }

    /**
     * skip suppresses reporting, and terminal marks a limit that ends retrying. A null message
     * with both flags false means success.
     */
    class Outcome(val message: String?, val skip: Boolean, val terminal: Boolean)
}
