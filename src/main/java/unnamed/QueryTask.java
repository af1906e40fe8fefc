/*
 * Deferred lookup run through Callable: it prepares the owner's runtime, checks that the store is
 * initialised, then queries the store by app id, origin and name. prepare runs before the store is
 * fetched and checked, and the query result is returned as it is.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class QueryTask implements Callable {
   public final String appId;
   public final String origin;
   public final String name;
   public final TaskOwner owner;

   public QueryTask(TaskOwner owner, String appId, String origin, String name) {
      this.appId = appId;
      this.origin = origin;
      this.name = name;
      this.owner = owner;
   }

   @Override
   public final Object call() throws Exception {
      MeasurementManager runtime = this.owner.runtime;
      runtime.prepare();
      MeasurementStore store = this.owner.runtime.store;
      MeasurementRuntime.requireInitialized(store);
      String origin = this.origin;
      String name = this.name;
      return store.query(this.appId, origin, name);
   }
}
