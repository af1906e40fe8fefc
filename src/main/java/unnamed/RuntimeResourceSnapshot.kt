/*
 * Immutable runtime measurements exposed as plain Java fields; elapsed time is required, every
 * other metric may be null.
 */
package unnamed

data class RuntimeResourceSnapshot(
    @JvmField val elapsedMs: Long,
    @JvmField val uptimeMs: Long?,
    @JvmField val readMs: Long?,
    @JvmField val cpuMs: Long?,
    @JvmField val gcCount: Long?,
    @JvmField val gcTimeMs: Long?,
    @JvmField val blockingGcCount: Long?,
    @JvmField val blockingGcTimeMs: Long?,
    @JvmField val allocatedBytes: Long?,
)
