/*
 * Tracks activity screens and background work as diagnostic operations, each ended with a reason
 * string. trackLifecycle records one stage as an operation that starts and finishes at once.
 * untrackActivity drops a screen, removes its window listeners and finishes its operation.
 * WorkTracker keeps up to 32 exits keyed by UUID under a lock on its cache, signals an observer
 * over a conflated channel, and retires an entry early when markReentered is called.
 */
package unnamed

import android.app.Activity
import android.os.SystemClock
import android.view.View
import java.util.Collections
import java.util.IdentityHashMap
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import android.view.ViewTreeObserver

class ActivityScreenTracker {
    var enabled = false
    val screens = IdentityHashMap<Activity, Screen>()
    val operations = IdentityHashMap<Activity, IncidentDiagnostics.Operation>()

    /**
     * Does nothing until diagnostics report ready, and any failure while recording is swallowed.
     */
    fun trackLifecycle(activity: Activity, stage: String) {
        try {
            if (!IncidentDiagnostics.isReady) return
            IncidentDiagnostics.startOperation(
                area = "activity",
                name = "lifecycle",
                data = screenProperties(activity),
            ).finish(stage, emptyMap())
        } catch (fatal: CancellationException) {
            // Cancellation is rethrown so a cancelled caller coroutine still stops; only other
            // exceptions are dropped.
            throw fatal
        } catch (ignored: Exception) {
            // Diagnostics failures are ignored.
        }
    }

    fun untrackActivity(activity: Activity) {
        // An activity that was never tracked, or was already removed, returns here, so a second
        // call cannot finish the same operation twice.
        val screen = screens.remove(activity) ?: return
        val observer = screen.view.viewTreeObserver
        // A ViewTreeObserver that is no longer alive throws on listener removal, so removal is
        // skipped for it, but the operation is still finished.
        if (observer.isAlive) {
            observer.removeOnWindowFocusChangeListener(screen.focus)
            screen.draw?.let(observer::removeOnDrawListener)
        }
        screen.operation.finish("paused_or_destroyed", emptyMap())
    }

    data class RunningWork(
        val operation: IncidentDiagnostics.Operation,
        val kind: String,
        val attempt: Int,
        val reference: String,
    )

    // The draw listener is attached after construction, so it is not a constructor parameter.
    class Screen(
        val operation: IncidentDiagnostics.Operation,
        val view: View,
        val focus: ViewTreeObserver.OnWindowFocusChangeListener,
    ) {
        var draw: FirstDrawListener? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Screen) return false
            // Equality and hashCode both include the mutable draw field, so a Screen's hash
            // changes once draw is assigned.
            return operation == other.operation && view == other.view && focus == other.focus &&
                draw == other.draw
        }

        override fun hashCode(): Int {
            var result = operation.hashCode() * 31
            result = (view.hashCode() + result) * 31
            result = (focus.hashCode() + result) * 31
            return result + (draw?.hashCode() ?: 0)
        }

        override fun toString(): String =
            "Screen(operation=$operation, view=$view, focus=$focus, draw=$draw)"
    }

    class WorkTracker(
        failure: WorkStateReader,
        scope: CoroutineScope,
    ) {
        data class Exit(
            val work: RunningWork,
            val leftAt: Long,
        )

        val work = LruCache<UUID, Exit>()
        val signal = Channel<Unit>(Channel.Factory.CONFLATED)
        val enterLimiter = RateBudget(8)
        val exitLimiter = RateBudget(4)
        val running = AtomicBoolean(true)

        init {
            /**
             * The observer runs on the IO dispatcher in the caller's scope for as long as that
             * scope lives, and receives this tracker.
             */
            scope.launch(Dispatchers.IO) {
                failure.observe(this@WorkTracker)
            }
        }

        fun enqueue(uuid: UUID, started: RunningWork) {
            val leftAt = SystemClock.elapsedRealtime()
            // Because alreadyRetired is checked first, the enter budget is only consumed when
            // diagnostics are ready and the tracker is still running.
            val alreadyRetired = !IncidentDiagnostics.isReady || !running.get()
            val budgetAvailable = !alreadyRetired && enterLimiter.tryAcquire(leftAt)
            if (alreadyRetired || !budgetAvailable) {
                val skipReason = when {
                    alreadyRetired -> "unavailable"
                    else -> "budget_skipped"
                }
                started.operation.finish("no_longer_running", mapOf("state_read" to skipReason))
                return
            }
            val exit = Exit(started, leftAt)
            // A known UUID is not tracked twice, and at most 32 exits are tracked at once.
            val rejected = synchronized(work) {
                if (work.map.containsKey(uuid) || work.map.size >= 32) {
                    true
                } else {
                    // The shared sequence is incremented before storing, so each new entry gets a
                    // higher number than every earlier one.
                    work.map[uuid] = LruCache.Entry(uuid, ++work.sequence, exit)
                    false
                }
            }
            if (rejected) {
                started.operation.finish("no_longer_running", mapOf("state_read" to "capacity_skipped"))
                return
            }
            started.operation.recordEvent("left_running", emptyMap())
            // On a conflated channel trySend fails only when the channel is closed; the entry just
            // added is then removed and finished as observer_stopped.
            if (signal.trySend(Unit).isFailure) {
                synchronized(work) {
                    work.map.remove(uuid)?.let { entry ->
                        entry.value.work.operation.finish("observer_stopped", emptyMap())
                    }
                }
            }
        }

        /**
         * A UUID that was skipped, rejected or already removed is a no-op here, so only a tracked
         * exit is finished as reentered.
         */
        fun markReentered(uuid: UUID) {
            synchronized(work) {
                work.map.remove(uuid)?.let { entry ->
                    entry.value.work.operation.finish("reentered_running", mapOf("state_read" to "retired"))
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun screenProperties(activity: Activity): Map<String, String> =
            Collections.singletonMap("screen_type", activity.javaClass.simpleName)
    }
}
