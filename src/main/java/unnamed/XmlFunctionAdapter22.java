/*
 * Function that inserts a new element at the given index. Kind 0 adds an entry macro to a
 * CTFFDataImpl. Any other kind adds a comment range start to a CTSdtContentCellImpl. If the target
 * has the wrong type for its kind, the cast throws, and a null index throws when unboxed.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFFDataImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class XmlFunctionAdapter22 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlFunctionAdapter22(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CTFFDataImpl) this.target).insertNewEntryMacro(((Integer) obj).intValue());
            default:
                return ((CTSdtContentCellImpl) this.target).insertNewCommentRangeStart(((Integer) obj).intValue());
        }
    }
}
