/*
 * An IOException that carries only a message, with no cause attached.
 */
package unnamed;

import java.io.IOException;

public final class MessageIoException extends IOException {
   public MessageIoException(String message) {
      super(message);
   }
}
