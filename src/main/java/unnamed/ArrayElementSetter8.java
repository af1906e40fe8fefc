/*
 * Adapts one of two XML array setters to a BiConsumer taking (index, element). Kind 0 sets a
 * pattern fill in a CTFillStyleListImpl, and any other kind sets a custom XML insertion range end
 * in a CTSdtContentCellImpl.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPatternFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTFillStyleListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class ArrayElementSetter8 implements BiConsumer {
    /**
     * 0 selects the fill style list setter, and every other value, negatives included, selects the
     * content cell setter. The target's class must match the kind, or the cast in accept throws
     * ClassCastException.
     */
    public final int kind;
    public final XmlComplexContentImpl target;

    public ArrayElementSetter8(XmlComplexContentImpl xmlComplexContentImpl, int i10) {
        this.kind = i10;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // A null index fails on unboxing before any setter runs.
        Integer index = (Integer) obj;
        switch (this.kind) {
            case 0:
                ((CTFillStyleListImpl) this.target).setPattFillArray(index.intValue(), (CTPatternFillProperties) obj2);
                break;
            default:
                ((CTSdtContentCellImpl) this.target).setCustomXmlInsRangeEndArray(index.intValue(), (CTMarkup) obj2);
                break;
        }
    }
}
