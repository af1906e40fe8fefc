/*
 * Index-taking function over one XML bean. Kind 0 reads a custom XML move-to range end from a
 * table row, and any other kind inserts a new formulas element into a VML shape.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class XmlRowAccessor implements Function {
    public final int kind;
    public final XmlComplexContentImpl impl;

    public XmlRowAccessor(XmlComplexContentImpl impl, int kind) {
        this.kind = kind;
        this.impl = impl;
    }

    @Override
    public final Object apply(Object object) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.impl;
        // The Integer argument is unboxed here, so a null index throws before any branch runs.
        Integer num = (Integer) object;
        switch (i) {
            case 0:
                return ((CTRowImpl) xmlComplexContentImpl).getCustomXmlMoveToRangeEndArray(num.intValue());
            default:
                return ((CTShapeImpl) xmlComplexContentImpl).insertNewFormulas(num.intValue());
        }
    }
}
