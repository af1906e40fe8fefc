/*
 * Runnable that asks the host to create a Surface using the owner's dispatcher and a SurfaceBinder
 * for the pair, hands that surface to the owner's surface sink, then records it in the owner's
 * surfaces map under the host.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceCreator implements Runnable {
   public final SurfaceOwner owner;
   public final SurfaceHost host;

   public SurfaceCreator(SurfaceOwner owner, SurfaceHost host) {
      this.owner = owner;
      this.host = host;
   }

   @Override
   public final void run() {
      SurfaceOwner owner = this.owner;
      MainDispatcher2 dispatcher = owner.dispatcher;
      SurfaceHost host = this.host;
      SurfaceBinder binder = new SurfaceBinder(owner, host);
      Surface surface = host.createSurface(dispatcher, binder);
      owner.surfaceSink.setSurface(surface);
      owner.surfaces.put(host, surface);
   }
}
