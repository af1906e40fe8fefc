/*
 * Always throws a CRLException carrying the argument's toString. A null argument throws
 * NullPointerException instead.
 */
package unnamed;

import java.security.cert.CRLException;

public final class CrlUtils {
   public static void fail(Object message) throws CRLException {
      throw new CRLException(message.toString());
   }
}
