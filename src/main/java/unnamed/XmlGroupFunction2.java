/*
 * Index-based Function over one of two XmlBeans types: kind 0 reads an arc from a VML group, and
 * any other kind inserts a new move-from range start into a paragraph and returns it. A null index
 * fails when unboxed.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTPImpl;

public final class XmlGroupFunction2 implements Function {
    public final int kind;
    public final XmlComplexContentImpl xmlObject;
    
    public XmlGroupFunction2(XmlComplexContentImpl xmlObject, int kind) {
        this.kind = kind;
        this.xmlObject = xmlObject;
    }
    
    @Override
    public Object apply(Object index) {
        switch (kind) {
            case 0:
                return ((CTGroupImpl) xmlObject).getArcArray(((Integer) index).intValue());
            default:
                return ((CTPImpl) xmlObject).insertNewMoveFromRangeStart((Integer) index);
        }
    }
}
