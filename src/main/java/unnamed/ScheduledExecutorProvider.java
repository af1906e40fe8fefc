/*
 * Component registrar hook that returns the scheduled executor held by Firebase's
 * ExecutorsRegistrar and ignores the container it is given.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorProvider implements ComponentRegistrar2 {
      @Override
      public final Object getScheduler(ComponentContainer container) {
         Object executor = ExecutorsRegistrar.a.get();
         // The cast fails if the held object is not a ScheduledExecutorService.
         return (ScheduledExecutorService)executor;
      }
}
