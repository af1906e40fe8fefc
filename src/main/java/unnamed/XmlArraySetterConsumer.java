/*
 * BiConsumer that, depending on kind, stores an element at an index of one of two XML bean arrays
 * on the held target.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPositivePercentage;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTAbstractNum;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTNumberingImpl;

public final class XmlArraySetterConsumer implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArraySetterConsumer(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object index, Object value) {
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;
        // kind 0 treats the target as CTNumberingImpl and sets an abstractNum entry; any other
        // value treats it as CTSystemColorImpl and sets an alphaMod entry. The index must be an
        // Integer and the value of the matching element type, or a ClassCastException follows.
        if (kind != 0) {
            ((CTSystemColorImpl)target).setAlphaModArray(((Integer)index).intValue(), (CTPositivePercentage)value);
        } else {
            ((CTNumberingImpl)target).setAbstractNumArray(((Integer)index).intValue(), (CTAbstractNum)value);
        }
    }
}
