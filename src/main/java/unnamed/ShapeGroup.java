/*
 * Named group of child shapes with a flag c that turns itself into a y9d for a given layer.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements vad {
    public final String a;
    public final List<vad> b;
    public final boolean c;

    public ShapeGroup(String a, List<vad> b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final m9d a(vyk vyk, cyk cyk, r63 layer) {
        return new y9d(vyk, layer, this, cyk);
    }

    @Override
    public final String toString() {
        // The children are listed through Arrays.toString, which calls each child's toString.
        return "ShapeGroup{name='" + a + "' Shapes: " + Arrays.toString(b.toArray()) + "}";
    }
}
