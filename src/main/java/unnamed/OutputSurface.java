/*
 * Value object for an EGLSurface with its width and height. The constructor refuses a null
 * surface. An instance equals any SurfaceInfo that has an equal surface, width and height.
 */
package unnamed;

import android.opengl.EGLSurface;

public final class OutputSurface extends SurfaceInfo {
  public final EGLSurface eglSurface;
  public final int width;
  public final int height;

  public OutputSurface(EGLSurface eglSurface, int width, int height) {
    // A null surface is reported, and then throw null raises a NullPointerException, so no
    // instance ever holds a null surface.
    if (eglSurface == null) {
      ErrorReporter2.report("Null eglSurface");
      throw null;
    } else {
      this.eglSurface = eglSurface;
      this.width = width;
      this.height = height;
      return;
    }
  }

  @Override
  public final EGLSurface getEglSurface() {
    return eglSurface;
  }

  @Override
  public final int getHeight() {
    return height;
  }

  @Override
  public final int getWidth() {
    return width;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else {
      // Compares against any SurfaceInfo through its getters, so a different implementation with
      // the same surface and size counts as equal.
      if (o instanceof SurfaceInfo) {
        SurfaceInfo other = (SurfaceInfo) o;
        if (eglSurface.equals(other.getEglSurface())
            && width == other.getWidth()
            && height == other.getHeight()) {
          return true;
        }
      }

      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Mixes surface hash, width and height with the multiplier 1000003. It uses the same three
    // fields as equals, so equal instances hash alike.
    return (this.width ^ (this.eglSurface.hashCode() ^ 1000003) * 1000003) * 1000003 ^ this.height;
  }

  @Override
  public final String toString() {
    return ToStringUtils.appendLast(new StringBuilder("OutputSurface{eglSurface=").append(this.eglSurface)
        .append(", width=").append(width)
        .append(", height="), "}", height);
  }
}
