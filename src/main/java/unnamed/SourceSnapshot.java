/*
 * A mutable holder for a count, a config and source data, each of which may be null.
 */
package unnamed;

public final class SourceSnapshot {
  public Integer count;
  public SnapshotConfig config;
  public SourceData source;
}
