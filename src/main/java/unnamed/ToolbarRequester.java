/*
 * Runs a toolbar request for a host node by launching a coroutine on the host's scope and keeping
 * the returned job in host.parent. refreshToolbar calls Errors.illegalState while state is still
 * Uninitialized. It launches only when the host is attached, has no active job and a
 * RequestHandler is found for it. cancelJob cancels that job and clears the field.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public final class ToolbarRequester {
   public DataFetcherNode host;
   public RequesterState state;

   public ToolbarRequester() {
      this.state = RequesterState.Uninitialized;
   }

   public final void cancelJob() {
      DataFetcherNode host = this.host;
      if (host != null) {
         CancellableJob job = host.parent;
         if (job != null) {
            job.cancel(null);
            // Clearing the field after cancelling lets the next refreshToolbar call launch a new
            // job.
            host.parent = null;
         }
      }
   }

   // Starts the toolbar request on the host's scope unless one is already running.
   public final void refreshToolbar() {
      if (this.state == RequesterState.Uninitialized) {
         Errors.illegalState("ToolbarRequester is not initialized.");
      }

      DataFetcherNode host = this.host;
      if (host != null && host.isAttached) {
         CancellableJob job = host.parent;
         // A finished or cancelled job counts as absent, so a new request starts. A job that is
         // still running is left alone.
         if (job == null || !job.isActive()) {
            RequestHandler handler = (RequestHandler)NodeLookup.find(host, RequestHandlerKeys.KEY);
            if (handler != null) {
               DispatcherSpecifier scope = host.coroutineScope();
               ContextMenuShowCoroutine coroutine = new ContextMenuShowCoroutine(host, handler, null);
               // The returned job is stored in host.parent, so a later refresh sees it running and
               // cancelJob can stop it.
               host.parent = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, LaunchMode.UNDISPATCHED, coroutine);
            }
         }
      }
   }
}
