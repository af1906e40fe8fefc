/*
 * Contract for one key type: builds a primitive of class P from a serialized key, creates keys
 * from a serialized format, and reports its primitive class and type URL.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory2<P> {
   P createPrimitive(ByteString2 serializedKey) throws GeneralSecurityException;

   KeyProto createKey(ByteString2 serializedKeyFormat) throws GeneralSecurityException;

   Class<P> getPrimitiveClass();

   String getTypeUrl();
}
