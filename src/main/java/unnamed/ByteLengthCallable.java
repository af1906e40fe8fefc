/*
 * Reports, as a boxed Integer when called, the length of the array returned by the wrapped
 * source's a().
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ByteLengthCallable implements Callable {
  public final g6t.a source;

  public ByteLengthCallable(g6t.a source) {
    this.source = source;
  }

  @Override
  public final Object call() throws Exception {
    return Integer.valueOf(this.source.a().length);
  }
}
