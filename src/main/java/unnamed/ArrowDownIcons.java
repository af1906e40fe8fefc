/*
 * Builds the Filled.KeyboardArrowDown ImageVector on a 24 by 24 size from fixed path points once,
 * then keeps it in a public static field that later calls return.
 */
package unnamed;

import java.util.ArrayList;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

public final class ArrowDownIcons {
    public static ImageVector cachedIcon;

    public static final ImageVector keyboardArrowDown() {
        // A non-null field means the icon was already built, so the path is not rebuilt.
        ImageVector cached = ArrowDownIcons.cachedIcon;
        if (cached != null) {
            return cached;
        }

        ImageVector.a builder = new ImageVector.a(
            "Filled.KeyboardArrowDown",
            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
        );

        int viewDefault = u5y.a;
        j5v solidColor = new j5v(Color.b);
        ArrayList pathData = new ArrayList(32);

        pathData.add(new PathNode.f(7.41f, 8.59f));
        pathData.add(new PathNode.e(12.0f, 13.17f));
        pathData.add(new PathNode.m(4.59f, -4.58f));
        pathData.add(new PathNode.e(18.0f, 10.0f));
        pathData.add(new PathNode.m(-6.0f, 6.0f));
        pathData.add(new PathNode.m(-6.0f, -6.0f));
        pathData.add(new PathNode.m(1.41f, -1.41f));
        pathData.add(((PathNode.b) null).c);

        ((ImageVector.a) null).a(builder, pathData, solidColor);

        // The field is stored only after the build finishes, so a build that throws leaves it null
        // and the next call tries again.
        ArrowDownIcons.cachedIcon = builder.b();
        return ArrowDownIcons.cachedIcon;
    }
}
