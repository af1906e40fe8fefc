/*
 * Takes one reading of process CPU time and ART garbage-collection counters and packs them, with
 * clock values, into a RuntimeResourceSnapshot. Each reading sits in its own try block, so a
 * failing or missing stat becomes null in that field while the other fields are still filled;
 * cancellation is rethrown instead. Negative values are also turned into null, so every stat field
 * is either a non-negative number or absent.
 */
package unnamed

import android.os.Debug
import android.os.SystemClock
import java.util.concurrent.CancellationException

/**
 * Stateless object that can be used wherever a () -> RuntimeResourceSnapshot is expected; every
 * call reads fresh values.
 */
object RuntimeResourceSnapshotReader : Function0<RuntimeResourceSnapshot> {
    override fun invoke(): RuntimeResourceSnapshot {
        // Timestamps are taken before and after the reads, so readMs is the cost of
        // sampling itself.
        val startElapsedMillis = SystemClock.elapsedRealtime()
        val cpuTimeMillis =
            try {
                // getElapsedCpuTime gives this process's CPU time in milliseconds; a negative
                // result is kept out of the snapshot.
                android.os.Process.getElapsedCpuTime().takeIf { it >= 0 }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                null
            }
        val gcCount =
            try {
                // getRuntimeStat returns the stat as a string, and a null from parseStat stays
                // null; the same guard repeats for each stat below.
                DeltaCalculator.parseStat(Debug.getRuntimeStat("art.gc.gc-count"))?.takeIf { it >= 0 }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                null
            }
        val gcTimeMillis =
            try {
                DeltaCalculator.parseStat(Debug.getRuntimeStat("art.gc.gc-time"))?.takeIf { it >= 0 }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                null
            }
        val blockingGcCount =
            try {
                DeltaCalculator.parseStat(Debug.getRuntimeStat("art.gc.blocking-gc-count"))?.takeIf { it >= 0 }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                null
            }
        val blockingGcTimeMillis =
            try {
                DeltaCalculator.parseStat(Debug.getRuntimeStat("art.gc.blocking-gc-time"))?.takeIf { it >= 0 }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                null
            }
        val bytesAllocated =
            try {
                DeltaCalculator.parseStat(Debug.getRuntimeStat("art.gc.bytes-allocated"))?.takeIf { it >= 0 }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                null
            }
        val endElapsedMillis = SystemClock.elapsedRealtime()

        // elapsedMs is the end of sampling, and uptimeMs is read slightly later
        // still.
        return RuntimeResourceSnapshot(
            elapsedMs = endElapsedMillis,
            uptimeMs = SystemClock.uptimeMillis(),
            readMs = DeltaCalculator.elapsedBetween(startElapsedMillis, endElapsedMillis),
            cpuMs = cpuTimeMillis,
            gcCount = gcCount,
            gcTimeMs = gcTimeMillis,
            blockingGcCount = blockingGcCount,
            blockingGcTimeMs = blockingGcTimeMillis,
            allocatedBytes = bytesAllocated,
        )
    }
}
