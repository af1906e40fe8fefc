/*
 * Adds nothing of its own; the MessageSource goes straight to BaseContinuation.
 */
package unnamed;

public final class MessageWrapper extends BaseContinuation implements Stateful {

  public MessageWrapper(MessageSource source) {
    super(source);
  }
}
