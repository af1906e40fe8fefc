package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Action with a suspending entry point and a plain value callback. */
public interface SuspendAction2 {

  Object execute(Continuation token);

  void accept(Object value);

  /** Static helpers for callers of {@code SuspendAction2}. */
  final class SuspendDelegates {
    /**
     * The result of callback.a is returned unchanged.
     */
    public static Object invokeDelegate(c5m callback, ContinuationImpl continuation) {
      return callback.a(continuation);
    }

    /** Calls {@link SuspendAction2#accept(Object)} with {@code null}. */
    public static void acceptNull(SuspendAction2 callback) {
      // callback must not be null.
      callback.accept(null);
    }
  }
}
