/*
 * Reads three camera quirk flags once at construction and, if any of them is set, closes every
 * deferrable surface in a list it is given. One flag comes from the device quirks and two from the
 * camera quirks.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.internal.compat.quirk.TextureViewIsClosedQuirk;

import java.util.ArrayList;
import java.util.Iterator;

public final class SurfaceQuirks {
   public final boolean previewOrientationIncorrect;
   public final boolean secondarySessionFails;
   public final boolean textureViewClosed;

   public SurfaceQuirks(ImageInfo cameraQuirks, ImageInfo deviceQuirks) {
      // Taken from the device quirks, unlike the two camera-level flags below.
      this.textureViewClosed = deviceQuirks.hasQuirk(TextureViewIsClosedQuirk.class);
      this.previewOrientationIncorrect = cameraQuirks.hasQuirk(PreviewOrientationIncorrectQuirk.class);
      this.secondarySessionFails = cameraQuirks.hasQuirk(ConfigureSurfaceToSecondarySessionFailQuirk.class);
   }

   public final void closeDeferrableSurfaces(ArrayList surfaces) {
      // With no quirk set, or a null list, nothing is closed and nothing is logged.
      if((this.textureViewClosed || this.previewOrientationIncorrect || this.secondarySessionFails) && surfaces != null) {
         Iterator iterator = surfaces.iterator();

         while(iterator.hasNext()) {
            ((DeferrableSurface)iterator.next()).close();
         }

         // Logged once per call after the whole list is closed, not once per surface; an empty
         // list still logs.
         Logger5.debug("ForceCloseDeferrableSurface", "deferrableSurface closed");
      }

   }
}
