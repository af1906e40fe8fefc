/*
 * Builds an outlined delete icon of 24 by 24 units, named Outlined.Delete, and caches it in a
 * static field, so later calls return the same ImageVector. The path is made of two subpaths
 * filled with one solid brush of Color.b.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class DeleteIcons {
    public static ImageVector cachedIcon;

    public static final ImageVector getDeleteIcon() {
        ImageVector cached = cachedIcon;
        // Once built, the icon is reused, and the path below is not rebuilt.
        if (cached != null) {
            return cached;
        } else {
            ImageVector.a builder = new ImageVector.a("Outlined.Delete", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int defaultFillType = u5y.a;
            j5v brush = new j5v(Color.b);
            xap pathBuilder = new xap();
            pathBuilder.h(16.0F, 9.0F);
            pathBuilder.m(10.0F);
            pathBuilder.d(8.0F);
            pathBuilder.l(9.0F);
            pathBuilder.e(8.0F);
            pathBuilder.i(-1.5F, -6.0F);
            pathBuilder.e(-5.0F);
            pathBuilder.g(-1.0F, 1.0F);
            pathBuilder.d(5.0F);
            pathBuilder.m(2.0F);
            pathBuilder.e(14.0F);
            pathBuilder.l(4.0F);
            pathBuilder.e(-3.5F);
            pathBuilder.g(-1.0F, -1.0F);
            pathBuilder.a();
            pathBuilder.h(18.0F, 7.0F);
            pathBuilder.d(6.0F);
            pathBuilder.m(12.0F);
            pathBuilder.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            pathBuilder.e(8.0F);
            pathBuilder.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            pathBuilder.l(7.0F);
            pathBuilder.a();
            ImageVector.a.a(builder, pathBuilder.a, brush);
            // Only the finished ImageVector is kept; the builders are discarded after this call.
            cachedIcon = builder.b();
            return cachedIcon;
        }
    }
}
