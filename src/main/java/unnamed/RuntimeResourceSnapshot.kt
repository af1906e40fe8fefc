package unnamed

/**
 * Only elapsedMs is required. Every other reading may be null.
 */
data class RuntimeResourceSnapshot(
    val elapsedMs: Long,
    val uptimeMs: Long?,
    val readMs: Long?,
    val cpuMs: Long?,
    val gcCount: Long?,
    val gcTimeMs: Long?,
    val blockingGcCount: Long?,
    val blockingGcTimeMs: Long?,
    val allocatedBytes: Long?,
)
