/*
 * Creates a semaphore segment from an id and a previous segment, passing 0 as its third argument.
 */
package unnamed

private val SegmentFactory: (Long, SemaphoreSegment?) -> SemaphoreSegment = { id, prev ->
    SemaphoreSegment(id, prev, 0)
}
