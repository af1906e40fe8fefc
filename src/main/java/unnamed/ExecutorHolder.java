/*
 * Holds one shared ComposableLambdaImpl, built once at class load around an ExecutorBlock with a
 * fixed key and a false flag.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ExecutorHolder {
  public static final ComposableLambdaImpl executor;

  static {
    ExecutorBlock block = new ExecutorBlock();
    executor = new ComposableLambdaImpl(1061495784, false, block);
  }
}
