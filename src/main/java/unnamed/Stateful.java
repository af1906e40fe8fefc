/*
 * Contract for an object that reports whether it is ready and exposes its current state as a
 * protobuf lite message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public interface Stateful {
  boolean isReady();

  GeneratedMessageLite getCurrentState();
}
