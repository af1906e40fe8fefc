/*
 * Hands the given GeneratedMessageLite to BaseContinuation and adds no state of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ExtendedHandle extends BaseContinuation implements Stateful {
  public ExtendedHandle(GeneratedMessageLite liteMessage) {
    super(liteMessage);
  }
}
