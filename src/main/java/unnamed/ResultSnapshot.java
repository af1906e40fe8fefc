/*
 * Immutable copy of a result's status, code and details, taken from a source at construction.
 * Later reassignment of the source's fields does not affect it.
 */
package unnamed;

public final class ResultSnapshot {
    public final ResultStatusCode status;
    public final Integer code;
    public final ResultDetails details;

    public ResultSnapshot(final ResultSnapshotSource resultSnapshotSource) {
        this.status = resultSnapshotSource.status;
        this.code = resultSnapshotSource.code;
        this.details = resultSnapshotSource.details;
    }
}
