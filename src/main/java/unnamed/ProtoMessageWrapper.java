/*
 * Passes a GeneratedMessageLite3 value to BaseContinuation and adds the MessageLiteDispatch type.
 */
package unnamed;

public final class ProtoMessageWrapper extends BaseContinuation implements MessageLiteDispatch {

  public ProtoMessageWrapper(GeneratedMessageLite3 value) {
    super(value);
  }
}
