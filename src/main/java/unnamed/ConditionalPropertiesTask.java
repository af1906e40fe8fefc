/*
 * Fetches conditional user properties for an app id and origin, filtered by a ConditionFilter,
 * from the connector's service. It converts the result to a list and hands that list to the
 * callback through the core dispatcher. When there is no service, a warning is logged. A
 * RemoteException is logged as an error. In both failure cases the callback still receives an
 * empty list, because dispatch happens in finally.
 */
package unnamed;

import android.os.RemoteException;

import java.util.ArrayList;

public final class ConditionalPropertiesTask implements Runnable {
   public final String appId;
   public final String origin;
   public final ConditionFilter filter;
   public final ResultCallback callback;
   public final ServiceConnector connector;

   public ConditionalPropertiesTask(ServiceConnector connector, String appId, String origin, ConditionFilter filter, ResultCallback callback) {
      this.appId = appId;
      this.origin = origin;
      this.filter = filter;
      this.callback = callback;
      this.connector = connector;
   }

   @Override
   public final void run() {
      ResultCallback callback = this.callback;
      String origin = this.origin;
      String appId = this.appId;
      ServiceConnector connector = this.connector;
      // The list starts empty, so both failure paths deliver an empty list rather than null.
      ArrayList list = new ArrayList<>();

      try {
         AnalyticsService service = connector.service;
         if (service != null) {
            list = EventDispatcher.toList(service.getConditionalUserProperties(appId, origin, this.filter));
            // releaseConnection runs only after the fetch returns; neither failure path calls it.
            connector.releaseConnection();
         } else {
            Diagnostics diagnostics = connector.core.diagnostics;
            AnalyticsCore.requireInitialized(diagnostics);
            diagnostics.logger.warn("Failed to get conditional properties; not connected to service", appId, origin);
         }
      } catch (RemoteException e) {
         Diagnostics diagnostics = connector.core.diagnostics;
         AnalyticsCore.requireInitialized(diagnostics);
         diagnostics.logger.error("Failed to get conditional properties; remote exception", appId, origin, e);
      } finally {
         // The callback always receives the collected list, even when the lookup failed
         EventDispatcher dispatcher = connector.core.dispatcher;
         AnalyticsCore.requireReady(dispatcher);
         dispatcher.dispatch(callback, list);
      }
   }
}
