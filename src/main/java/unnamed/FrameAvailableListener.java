package unnamed;

import android.graphics.SurfaceTexture;

/**
 * Flags the owner when a new frame is available on the surface texture.
 */
public final class FrameAvailableListener implements
    SurfaceTexture.OnFrameAvailableListener {
  public final u5s owner;

  public FrameAvailableListener(u5s owner) {
    this.owner = owner;
  }

  @Override
  public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
    // Only raises the flag; several frames before a check collapse into one.
    owner.a.set(true);
  }
}
