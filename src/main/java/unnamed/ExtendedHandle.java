package unnamed;

public final class ExtendedHandle extends BaseContinuation implements Stateful {
  public ExtendedHandle(LiteMessage liteMessage) {
    super(liteMessage);
  }
}
