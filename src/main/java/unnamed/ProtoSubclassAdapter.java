package unnamed;

/**
 * Forwards the message to the base constructor and adds no state or behavior.
 */
public final class ProtoSubclassAdapter extends BaseContinuation implements Stateful {
  public ProtoSubclassAdapter(LiteMessage message) {
    super(message);
  }
}
