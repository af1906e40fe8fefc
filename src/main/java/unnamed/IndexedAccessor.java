/*
 * Function that maps an Integer index to an XML bean element. The constructor's int picks the
 * type: variant 0 inserts a new sp into a group shape, variant 1 inserts a new sdt into a row, and
 * any other value reads a simple type from a redefine element.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RedefineDocumentImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTGroupShapeImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class IndexedAccessor implements Function {
    public final int variant;
    public final XmlComplexContentImpl xmlci;

    public IndexedAccessor(XmlComplexContentImpl xml, int i) {
        this.variant = i;
        this.xmlci = xml;
    }

    @Override
    public final Object apply(Object t) {
        int i = this.variant;
        XmlComplexContentImpl xml = this.xmlci;
        switch (i) {
            case 0:
                return ((CTGroupShapeImpl) xml).insertNewSp(((Integer) t).intValue());
            case 1:
                return ((CTRowImpl) xml).insertNewSdt(((Integer) t).intValue());
            default:
                return ((RedefineDocumentImpl.RedefineImpl) xml).getSimpleTypeArray(((Integer) t).intValue());
        }
    }
}
