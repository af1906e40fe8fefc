/*
 * Checks once, at construction, whether the image info reports Preview3AThreadCrashQuirk and keeps
 * the answer as a boolean.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.Preview3AThreadCrashQuirk;

public final class Preview3AQuirkFlags {
   public final boolean hasThreadCrashQuirk;

   public Preview3AQuirkFlags(ImageInfo imageInfo) {
	   this.hasThreadCrashQuirk = imageInfo.hasQuirk(Preview3AThreadCrashQuirk.class);
   }
}
