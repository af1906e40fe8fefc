/*
 * Persistent map from CallKey to ComputedValue that also builds CallBuilder requests; reads by key
 * go through MapDefaults.get.
 */
package unnamed;

public interface CallBuilderFactory extends PersistentMap<CallKey, ComputedValue<Object>>, ReadableMapLike, WritableMapLike {
   @Override
   default Object get(CallKey key) {
      return MapDefaults.get(this, key);
   }

   CallBuilder.Builder builder();

   CallBuilder createRequest(CallKey callKey, ComputedValue computedValue);
}
