/*
 * Lookup interface whose default methods turn a Class into a TypeKey and delegate to the abstract
 * lookups. getOrNull returns the provider's instance, or null when there is no provider. getAll
 * takes the set from the provider that findProviders returns.
 */
package unnamed;

import java.util.Set;

public interface ServiceLocator {
   default <T> T getService(Class<T> type) {
      return this.getOrNull(TypeKey.of(type));
   }

   default <T> InstanceProvider<T> getProvider(Class<T> type) {
      return this.getProviderOrNull(TypeKey.of(type));
   }

   <T> ListenerContainer<T> findProvider(TypeKey<T> key);

   default <T> Set<T> getAll(TypeKey<T> key) {
      return (Set)this.findProviders(key).get();
   }

   <T> InstanceProvider<Set<T>> findProviders(TypeKey<T> key);

   default <T> T getOrNull(TypeKey<T> key) {
      InstanceProvider provider = this.getProviderOrNull(key);
      Object instance;
      // A missing provider yields null rather than an exception.
      if (provider == null) {
         instance = null;
      } else {
         instance = provider.get();
      }

      return (T)instance;
   }

   <T> InstanceProvider<T> getProviderOrNull(TypeKey<T> key);
}
