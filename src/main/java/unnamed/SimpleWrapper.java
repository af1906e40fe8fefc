/*
 * Continuation that passes its completion handle to BaseContinuation and adds no behaviour of its
 * own.
 */
package unnamed;

public final class SimpleWrapper extends BaseContinuation implements Stateful {
  public SimpleWrapper(ContinuationHandle completion) {
    super(completion);
  }
}
