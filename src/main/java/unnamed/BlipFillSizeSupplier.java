/*
 * Returns a count from the target according to kind: 0 gives SizeSource.size(), 1 gives the fill
 * style list's blip fill count, and any other value gives the color's alpha count. The target must
 * have the type its kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBackgroundFillStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;

public final class BlipFillSizeSupplier implements Supplier {
    public final int kind;
    public final Object target;

    public BlipFillSizeSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        int k = this.kind;
        Object obj = this.target;
        switch (k) {
            case 0:
                SizeSource source = (SizeSource) obj;
                return source.size();
            case 1:
                CTBackgroundFillStyleListImpl fillStyleList = (CTBackgroundFillStyleListImpl) obj;
                return fillStyleList.sizeOfBlipFillArray();
            default:
                CTScRgbColorImpl scRgb = (CTScRgbColorImpl) obj;
                return scRgb.sizeOfAlphaArray();
        }
    }
}
