/*
 * Builds a yke from the context's display density and font scale, paired with a converter from
 * b4h.a or, when that returns null, a new jgk for the same scale.
 */
package unnamed;

import android.content.Context;

public final class DensityFactory {
  public static final yke createDensity(Context context) {
    float fontScale = context.getResources().getConfiguration().fontScale;
    a4h converter = b4h.a(fontScale);
    if (converter == null) {
      converter = new jgk(fontScale);
    }
    return new yke(context.getResources().getDisplayMetrics().density, fontScale, converter);
  }
}
