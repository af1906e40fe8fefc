/*
 * A Stateful subclass of BaseContinuation that passes a GeneratedMessageLite message to the base
 * constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoSubclassAdapter extends BaseContinuation implements Stateful {
  public ProtoSubclassAdapter(GeneratedMessageLite message) {
    super(message);
  }
}
