/*
 * Builds a 24 by 24 vector icon named Filled.Stop from one filled path on first request. It then
 * caches the icon in a static field, which later calls return directly.
 */
package unnamed;

import java.util.ArrayList;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

public final class StopIcons {
    public static ImageVector cachedStopIcon;

    public static final ImageVector getStopIcon() {
        ImageVector imageVector = cachedStopIcon;
        if (imageVector != null) {
            return imageVector;
        }

        ImageVector.a builder = new ImageVector.a("Filled.Stop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);

        int i = u5y.a;
        j5v solidColor = new j5v(Color.b);
        // 32 is only the starting capacity; five nodes are added.
        ArrayList list = new ArrayList<>(32);

        list.add(new PathNode.f(6.0f, 6.0f));
        list.add(new PathNode.l(12.0f));
        list.add(new PathNode.r(12.0f));
        list.add(new PathNode.d(6.0f));
        // static members reached through typed null receivers
        list.add(((PathNode.b) null).c);

        ((ImageVector.a) null).a(builder, list, solidColor);

        // The icon is stored before it is returned, so later calls skip the builder entirely.
        ImageVector result = builder.b();
        cachedStopIcon = result;
        return result;
    }
}
