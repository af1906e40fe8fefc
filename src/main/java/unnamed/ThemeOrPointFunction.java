/*
 * Kind 0 loads a fixed resource from the given Context. Any other kind rounds a point's
 * coordinates and packs them into one long for a ScriptReader.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ThemeOrPointFunction implements Function1 {
    public final int kind;

    public ThemeOrPointFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                return ResourceLoader.fromResource((Context) o, 2132017664);
            default:
                {
                    KeyType point = (KeyType) o;
                    int x = Math.round(point.x);
                    // Rounded x goes into the high 32 bits, rounded y into the low 32 bits
                    long packed = Math.round(point.y) & 0xffffffffL | (long) x << 32;
                    return new ScriptReader(packed);
                }
        }
    }
}
