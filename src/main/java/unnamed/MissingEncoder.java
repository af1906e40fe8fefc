/*
 * Shared fallback encoder whose encode always throws EncodingException naming the value's class.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

public final class MissingEncoder implements ResultTransformer {
   public static final MissingEncoder INSTANCE = new MissingEncoder();

   @Override
   public final void encode(Object value, Object context) {
      // A null value throws NullPointerException here instead; an anonymous or local class has no
      // canonical name, which gives the text "null".
      throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
   }
}
