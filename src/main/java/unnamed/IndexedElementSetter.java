/*
 * Pairs one complex-content object with a kind number and exposes replacing one child-array
 * element by index through BiConsumer. accept unboxes the index, casts both the target and the
 * value to the types the chosen branch requires, and then calls the matching indexed setter.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBooleanProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPerm;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

// Sets an element of a repeated child array at the given index, chosen by kind.
public final class IndexedElementSetter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    @Override
    public final void accept(final Object index, final Object value) {
        // Kind 0 targets a font and expects a boolean property value. Any other kind targets a
        // content-control cell and expects a permission value, so passing a wrong pair throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                final CTFontImpl font = (CTFontImpl) this.target;
                // A null index fails while unboxing, with a NullPointerException.
                font.setIArray((int) index, (CTBooleanProperty) value);
                break;
            default:
                final CTSdtContentCellImpl cell = (CTSdtContentCellImpl) this.target;
                cell.setPermEndArray((int) index, (CTPerm) value);
                break;
        }
    }

    public IndexedElementSetter(final XmlComplexContentImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
