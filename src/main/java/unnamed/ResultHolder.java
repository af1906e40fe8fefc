/*
 * Copies source, count and config from a SourceSnapshot when built, exposing them as source, index
 * and options.
 */
package unnamed;

public final class ResultHolder {
    public final SnapshotSource source;
    public final Integer index;
    public final SnapshotConfig options;

    public ResultHolder(SourceSnapshot sourceSnapshot) {
        this.source = sourceSnapshot.source;
        this.index = sourceSnapshot.count;
        this.options = sourceSnapshot.config;
    }
}
