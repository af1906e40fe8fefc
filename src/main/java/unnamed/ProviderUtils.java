/*
 * Converts packed and float rectangles to integer PixelRects. It also returns the first installed
 * security provider from a fixed preference list, or null if none is installed.
 */
package unnamed;

import java.security.Provider;
import java.security.Security;

public final class ProviderUtils {

  public static final String[] PROVIDER_NAMES =
      new String[] {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};

  /**
   * Position and size each pack x in the high 32 bits and y in the low 32 bits. Right and bottom
   * add the size to the position, so position (10, 20) with size (30, 40) gives (10, 20, 40, 60).
   */
  public static final PixelRect toIntRect(long packedPosition, long packedSize) {
    int l = (int) (packedPosition >> 32);
    int t = (int) (packedPosition & 0xFFFFFFFFL);
    int r = (int) (packedSize >> 32) + l;
    int b = (int) (packedSize & 0xFFFFFFFFL) + t;
    return new PixelRect(l, t, r, b);
  }

  /**
   * Math.round rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2.
   */
  public static final PixelRect roundToIntRect(FloatRect rect) {
    return new PixelRect(
        Math.round(rect.left),
        Math.round(rect.top),
        Math.round(rect.right),
        Math.round(rect.bottom));
  }

  public static Provider getSecurityProvider() {
    // Names are tried in array order, so the earliest installed entry wins even when several are
    // present.
    for (int i = 0; i < PROVIDER_NAMES.length; i++) {
      Provider p = Security.getProvider(PROVIDER_NAMES[i]);
      if (p != null) return p;
    }
    return null;
  }
}
