/*
 * Runnable that acquires a Surface from an item on the owner's executor, announces it to the
 * owner's listener, and records it in the owner's surface map keyed by that item.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceAttachTask implements Runnable {
    public final SurfaceOwner owner;
    public final SurfaceItem item;

    public SurfaceAttachTask(SurfaceOwner surfaces, SurfaceItem cameraSurface) {
        this.owner = surfaces;
        this.item = cameraSurface;
    }

    @Override
    public final void run() {
        SurfaceOwner surfaces = this.owner;
        SurfaceItem cameraSurface = this.item;
        Surface surface = cameraSurface.acquireSurface(surfaces.executor, new SurfaceConsumer(surfaces, cameraSurface));
        // The listener hears of the surface before the map holds it.
        surfaces.listener.onSurfaceAdded(surface);
        surfaces.surfaceMap.put(cameraSurface, surface);
    }
}
