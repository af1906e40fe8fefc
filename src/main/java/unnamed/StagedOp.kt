package unnamed

/** A change to a note's items, staged until the note's sync takes it (StagedOpsStore). */
interface StagedOp {
    /** A change that replaces the change staged before it under the same key. */
    interface Keyed : StagedOp {
        val key: String
    }
}
