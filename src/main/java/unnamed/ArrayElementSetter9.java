/*
 * Adapts two XmlBeans indexed array setters to one BiConsumer. The kind fixed at construction
 * picks which setter runs, and the index is unboxed from an Integer.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHpsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class ArrayElementSetter9 implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ArrayElementSetter9(XmlComplexContentImpl impl, int kind) {
        this.kind = kind;
        target = impl;
    }

    @Override
    public final void accept(Object index, Object value) {
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;
        // Kind 0 selects the client-data checked array. Every other kind takes the default branch,
        // where target must be a CTParaRPrOriginalImpl or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((CTClientDataImpl) target).xsetCheckedArray(((Integer) index).intValue(), (XmlInteger) value);
                return;
            default:
                ((CTParaRPrOriginalImpl) target).setKernArray(((Integer) index).intValue(), (CTHpsMeasure) value);
                return;
        }
    }
}
