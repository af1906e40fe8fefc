/*
 * On each new frame from the surface texture, sets the renderer's frameAvailable flag and then
 * calls the renderer's listener, so the flag is already true when the listener runs.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener2 implements SurfaceTexture.OnFrameAvailableListener {
   public final VideoTextureRenderer renderer;

   public FrameAvailableListener2(VideoTextureRenderer renderer) {
      this.renderer = renderer;
   }

   @Override
   public final void onFrameAvailable(SurfaceTexture texture) {
      this.renderer.frameAvailable = true;
      this.renderer.listener.invoke();
   }
}
