/*
 * Creates a JCE primitive by trying two named security providers in a fixed order, then a lookup
 * with no provider named. Providers that are not installed are skipped, and a provider whose
 * attempt throws is passed over for the next one.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;

public final class FallbackPrimitiveFactory<JcePrimitiveT> implements PrimitiveFactory<JcePrimitiveT> {
   public final ProviderPrimitiveFactory<JcePrimitiveT> primitiveFactory;

   public FallbackPrimitiveFactory(ProviderPrimitiveFactory<JcePrimitiveT> primitiveFactory) {
      this.primitiveFactory = primitiveFactory;
   }

   @Override
   public final JcePrimitiveT create(String keyType) throws GeneralSecurityException {
      // The loop bound of 2 matches the length of this array; change both together.
      String[] providerNames = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL"};
      ArrayList providers = new ArrayList();
      for(int i = 0; i < 2; i++) {
         Provider provider = Security.getProvider(providerNames[i]);
         if(provider != null) {
            providers.add(provider);
         }
      }

      Iterator iterator = providers.iterator();
      Exception firstException = null;

      // Try each preferred provider in turn, then fall back to the default one.
      while(true) {
         boolean hasNext = iterator.hasNext();
         ProviderPrimitiveFactory<JcePrimitiveT> factory = this.primitiveFactory;
         if(!hasNext) {
            // With no named provider left, null is passed as the provider, and any exception from
            // this last attempt propagates to the caller.
            return factory.createFor(keyType, null);
         }

         Provider provider = (Provider)iterator.next();
         try {
            // Any Exception from a named provider, checked or unchecked, is caught so that the
            // next provider gets its turn.
            return factory.createFor(keyType, provider);
         } catch (Exception e) {
            if(firstException == null) {
               firstException = e;
            }
         }
      }
   }
}
