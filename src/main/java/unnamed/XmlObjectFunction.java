/*
 * Presents one of four XMLBeans element operations as a Function over an integer index, chosen by
 * kind. Two cases insert a new element at that index, and two read an element from an array at
 * that index.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;

public final class XmlObjectFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlObjectFunction(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        // Kind must match the target's real type, since each case casts target. Any kind outside 0
        // to 2 falls to the last case.
        switch (this.kind) {
            case 0:
                // The index must be a non-null Integer, since every case casts it and unboxes it.
                return ((CTClientDataImpl) target).insertNewNoThreeD((Integer) index);
            case 1:
                return ((CTFontImpl) target).insertNewVertAlign((Integer) index);
            case 2:
                return ((CTOleObjectsImpl) target).getOleObjectArray(((Integer) index).intValue());
            default:
                return ((CTSdtContentRowImpl) target).getInsArray(((Integer) index).intValue());
        }
    }
}
