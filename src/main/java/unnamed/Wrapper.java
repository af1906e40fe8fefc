package unnamed;

public final class Wrapper extends BaseContinuation implements Stateful {
  /**
   * Only forwards the instance to the base continuation.
   */
  public Wrapper(hs00 instance) {
    super(instance);
  }
}
