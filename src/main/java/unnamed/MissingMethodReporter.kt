/*
 * Records up to four creation failures caused by NoSuchMethodException, together with the runtime
 * class name taken from the first group of runtimeClassPattern. Later, reportIfRecorded walks the
 * cause chain of a throwable and, on an identity match with a stored failure, hands that failure's
 * fields to report. Both methods are synchronized on the instance.
 */
package unnamed

import java.lang.ref.WeakReference
import java.util.IdentityHashMap

internal class MissingMethodReporter(
    private val enabledCheck: () -> Boolean,
    private val kindResolver: DialogActionMapper
) {
    private val reportedFailures = ArrayList<Failure>(4)

    @Synchronized
    fun reportIfRecorded(
        throwable: Throwable?,
        handled: Boolean,
        skipCheck: () -> Boolean,
        report: (Map<String, Any?>) -> Unit
    ) {
        // Nothing happens when reporting is disabled, the throwable is handled or null, or
        // skipCheck vetoes it.
        if (!enabledCheck() || handled || throwable == null || skipCheck()) return
        val visited = IdentityHashMap<Throwable, Boolean>(8)
        var current: Throwable? = throwable
        // At most eight cause links are walked; the identity map stops at a repeated cause, so
        // cyclic chains end early.
        repeat(8) {
            val item = current ?: return
            if (visited.put(item, true) != null) return
            val entry = reportedFailures.firstOrNull { it.error.get() === item }
            if (entry != null) {
                // The checks are repeated just before reporting, so a change since entry
                // suppresses it.
                if (enabledCheck() && !skipCheck()) report(entry.fields)
                return
            }
            current = item.cause
        }
    }

    @Synchronized
    fun recordFailure(failure: MainHost.CreateFailure, savedStatePresent: Boolean): Map<String, Any?>? {
        if (!enabledCheck() || reportedFailures.size >= 4) return null
        if (reportedFailures.any { it.error.get() === failure }) return null
        val cause = failure.cause
        if (cause !is NoSuchMethodException) return null
        val message = failure.message
        // Messages over 324 characters, or names over 256, yield null and abort the record.
        val runtimeClass =
            if (message == null || message.length > 324) null else runtimeClassPattern.matchEntire(message)
                ?.groupValues
                ?.get(1)
                ?.takeIf { it.length <= 256 }
        runtimeClass ?: return null
        val fields = mapOf<String, Any?>(
            "host" to "main",
            "phase" to "super_on_create",
            "saved_state_present" to savedStatePresent,
            "runtime_class" to runtimeClass,
            "known_kind" to kindResolver(runtimeClass)
        )
        if (!enabledCheck()) return null
        // Held weakly, so a failure that is garbage-collected no longer matches.
        reportedFailures += Failure(WeakReference(failure), fields)
        return fields
    }

    data class Failure(val error: WeakReference<Throwable>, val fields: Map<String, Any?>)
}
