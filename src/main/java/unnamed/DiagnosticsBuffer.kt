/*
 * Keeps two bounded, lock-free, in-memory buffers: diagnostic rows keyed by string, and recent
 * failures tied to their throwables. Each buffer is replaced whole through AtomicReference
 * compare-and-set. Writers retry a copy-modify-swap up to 8 times and count a lost race in
 * contentionDropped instead of blocking. Ages come from SystemClock.elapsedRealtime, so wall-clock
 * changes do not affect them. Rows expire after ten minutes and failures after two. Snapshots
 * return copied lists together with the counters, so a reader can tell how much was trimmed,
 * expired or dropped.
 */
package unnamed

import android.os.SystemClock
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

object DiagnosticsBuffer {
  /**
   * Every write swaps in a newly built list, so a reader holding the old list keeps a consistent
   * view.
   */
  val slots = AtomicReference<List<Slot>>(emptyList())
  val failures = AtomicReference<List<Failure>>(emptyList())
  val recorded = AtomicLong()
  /**
   * overflow and trimmed rise by one for each insert into a full buffer that pushes the oldest
   * entry out.
   */
  val overflow = AtomicLong()
  val expired = AtomicLong()
  val trimmed = AtomicLong()
  val contentionDropped = AtomicLong()

  fun recordFailure(
    error: Throwable,
    area: String,
    operation: String,
    data: Map<String, Any>
  ) {
    val now = SystemClock.elapsedRealtime()
    repeat(8) {
      val current = failures.get()
      // Drops collected throwables, expired entries and an earlier record of the same failure.
      val retained = current.filterNot {
        val source = it.error.get()
        source == null ||
          now - it.at > failureWindowMs ||
          source === error && it.area == area && it.operation == operation
      }
      // Example: with 64 entries retained, adding one gives 65, and takeLast(64) drops the oldest,
      // so trimmed is incremented.
      val next = (retained + Failure(
        error = WeakReference(error),
        area = area,
        operation = operation,
        at = now,
        data = data
      )).takeLast(64)
      if (failures.compareAndSet(current, next)) {
        if (retained.size >= 64) trimmed.incrementAndGet()
        return
      }
    }
    contentionDropped.incrementAndGet()
  }

  // Walks at most 8 causes (stopping at a cycle) and returns the recent failures
  // recorded for any throwable of that chain. Failures hold their throwable
  // through a WeakReference, so the buffer does not keep it alive.
  fun snapshotMatches(error: Throwable): Matches {
    val causes = buildList {
      var current: Throwable? = error
      while (size < 8) {
        val next = current ?: break
        // The identity check ends a looping chain; for A caused by B caused by A, causes becomes
        // [A, B].
        if (any { it === next }) break
        add(next)
        current = next.cause
      }
    }
    val now = SystemClock.elapsedRealtime()
    val matching = failures.get().filter { failure ->
      now - failure.at <= failureWindowMs &&
        causes.any { it === failure.error.get() }
    }
    val matches = matching.takeLast(8)
    val rows = matches.map {
      mapOf(
        "area" to it.area, "operation" to it.operation,
        "age_ms" to (now - it.at).coerceAtLeast(0),
        "fields" to it.data
      )
    }
    return Matches(
      rows = ArrayList(rows),
      omitted = (matching.size - 8).coerceAtLeast(0),
      overflow = trimmed.get(), contentionDropped = contentionDropped.get()
    )
  }

  fun recordSlot(key: String, row: JSONObject) {
    val now = SystemClock.elapsedRealtime()
    repeat(8) {
      val current = slots.get()
      // Expired rows are counted before the swap but added to expired only when this attempt's
      // swap succeeds, so a retry does not count them twice.
      val expiredCount = current.count { now - it.at > retentionMs }
      // A live row for the same key wins unless the incoming one has a higher
      // op_sequence or, on a tie, a higher record_seq.
      val incomingSequence = row.optLong("op_sequence")
      current.firstOrNull { it.key == key && now - it.at <= retentionMs }?.row?.let { existing ->
        val existingSequence = existing.optLong("op_sequence")
        // Missing keys read as 0 through optLong. Example: an existing row with op_sequence 5 and
        // record_seq 7 beats an incoming row with 5 and 7, and the method returns without changing
        // any counter.
        if (existingSequence > incomingSequence || existingSequence == incomingSequence &&
          existing.optLong("record_seq") >= row.optLong("record_seq")
        ) return
      }
      val retained = current
        .filterNot { now - it.at > retentionMs || it.key == key }
      val next = (retained + Slot(key, now, row)).takeLast(32)
      if (slots.compareAndSet(current, next)) {
        recorded.incrementAndGet()
        expired.addAndGet(expiredCount.toLong())
        if (retained.size >= 32) overflow.incrementAndGet()
        return
      }
    }
    contentionDropped.incrementAndGet()
  }

  fun snapshotRetained(): Retained {
    val now = SystemClock.elapsedRealtime()
    repeat(8) {
      val current = slots.get()
      val samples = current.filter { now - it.at <= retentionMs }
      // When nothing has expired, the list is returned without a swap. Otherwise the expired rows
      // are pruned in the same step that adds their count to expired.
      if (current.size == samples.size || slots.compareAndSet(current, samples)) {
        val pruned = current.size - samples.size
        if (pruned != 0) {
          expired.addAndGet(pruned.toLong())
        }
        return Retained(ArrayList(samples.map { it.row }), overflow.get(), expired.get(), contentionDropped.get())
      }
    }
    // Every attempt lost the race: report the live rows without pruning the buffer.
    val samples = slots.get().filter { now - it.at <= retentionMs }
    return Retained(ArrayList(samples.map { it.row }), overflow.get(), expired.get(), contentionDropped.get())
  }

  data class Slot(val key: String, val at: Long, val row: JSONObject)
  data class Failure(
    val error: WeakReference<Throwable>,
    val area: String, val operation: String, val at: Long, val data: Map<String, Any?>
  )
  data class Matches(
    val rows: ArrayList<Map<String, Any?>>, val omitted: Int, val overflow: Long,
    val contentionDropped: Long
  )
  data class Retained(
    val rows: ArrayList<JSONObject>, val overflow: Long, val expired: Long,
    val contentionDropped: Long
  )
  /**
   * Rows older than ten minutes are ignored by every read and removed by the next successful write
   * or prune.
   */
  private const val retentionMs = 600_000L
  /**
   * Failures older than two minutes are skipped by snapshotMatches and removed by the next
   * successful recordFailure.
   */
  private const val failureWindowMs = 120_000L
}
