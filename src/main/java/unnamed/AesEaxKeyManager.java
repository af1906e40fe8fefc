/*
 * Builds serialized AES-EAX key data from a key format, and separately walks a Context's wrapper
 * chain to find its Application. createKey casts the spec to AesEaxKeyFormat and gets the output
 * prefix and key bytes through AesEaxUtil. It then fills an AesEaxKey through its protobuf builder
 * and wraps the serialized message in KeyData under the Tink AesEaxKey type URL.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.security.GeneralSecurityException;
import com.google.protobuf.GeneratedMessageLite;

public final class AesEaxKeyManager implements CollectionSupplier {
   public static Application findApplication(Context context) {
      if (context instanceof Application) {
         return (Application) context;
      }

      Context current = context;
      // Each pass unwraps one base context. The loop ends at the first context that is not a
      // ContextWrapper.
      while(current instanceof ContextWrapper) {
         current = ((ContextWrapper)current).getBaseContext();
         if (current instanceof Application) {
            return (Application)current;
         }
      }

      // Reaching here returns null, so callers must handle a context with no Application behind
      // it.
      Logger.warn(context, "Could not find an Application in the given context: ");
      return null;
   }

   @Override
   public KeyData createKey(KeySpec2 keySpec) throws GeneralSecurityException {
      AesEaxKeyFormat aesEaxKeyFormat = (AesEaxKeyFormat) keySpec;
      OutputPrefixType outputPrefix = AesEaxUtil.outputPrefix(aesEaxKeyFormat.keyParams);
      GeneratedMessageLite.Builder builder = AesEaxKey.newBuilder();
      ByteString keyBytes = AesEaxUtil.keyBytes(aesEaxKeyFormat);
      // copyOnWrite runs before each setter so the builder owns its instance before that instance
      // is mutated.
      builder.copyOnWrite();
      AesEaxKey.setKeyValue((AesEaxKey) builder.instance, keyBytes);
      int keySize = aesEaxKeyFormat.keySize;
      builder.copyOnWrite();
      AesEaxKey.setKeySize((AesEaxKey) builder.instance, keySize);
      return KeyData.create("type.googleapis.com/google.crypto.tink.AesEaxKey", ((AesEaxKey) builder.build()).toByteString(), outputPrefix);
   }

}
