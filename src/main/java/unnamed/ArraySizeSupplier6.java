/*
 * Supplies one of three values, picked by kind at construction: a holder's text, the number of sym
 * entries in a math run, or the number of hue-offset entries in an scRGB color.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;

public final class ArraySizeSupplier6 implements Supplier{

    public final int kind;
    public final Object target;

    public ArraySizeSupplier6(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                TextHolder holder = (TextHolder) target;
                // A holder with no source returns the empty string and never calls getText.
                return holder.source == null ? "" : holder.getText();
            case 1:
                // The int count is autoboxed to Integer because get returns Object.
                return ((CTRImpl) target).sizeOfSymArray();
            default:
                return ((CTScRgbColorImpl) target).sizeOfHueOffArray();
        }
    }
}
