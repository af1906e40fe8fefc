/*
 * Hands a protobuf GeneratedMessageLite to BaseContinuation's constructor and declares no members
 * of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class Wrapper extends BaseContinuation implements Stateful {
  public Wrapper(GeneratedMessageLite instance) {
    super(instance);
  }
}
