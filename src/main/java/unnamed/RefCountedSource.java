/*
 * Pairs a DataSource with an atomic reference count that starts at zero and is not changed here.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class RefCountedSource {
  public final AtomicInteger refCount;
  public final DataSource source;

  public RefCountedSource(final DataSource dataSource) {
    this.source = dataSource;
    this.refCount = new AtomicInteger(0);
  }
}
