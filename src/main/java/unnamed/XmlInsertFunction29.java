/*
 * Integer-indexed Function over an XMLBeans element, with kind choosing the call. Kind 0 calls
 * insertNewB on a CTFontImpl, kind 1 calls insertNewMoveFromRangeEnd on a CTSdtContentCellImpl,
 * and any other kind calls insertNewGridAfter on a CTTrPrBaseImpl, each at the given index. The
 * target's class must match the kind, or the cast fails.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTrPrBaseImpl;

public final class XmlInsertFunction29 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlInsertFunction29(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CTFontImpl) this.target).insertNewB(((Integer) obj).intValue());
            case 1:
                return ((CTSdtContentCellImpl) this.target).insertNewMoveFromRangeEnd(((Integer) obj).intValue());
            // Every kind other than 0 and 1 lands here, including unexpected values.
            default:
                return ((CTTrPrBaseImpl) this.target).insertNewGridAfter(((Integer) obj).intValue());
        }
    }
}
