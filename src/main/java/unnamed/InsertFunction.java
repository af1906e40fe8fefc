/*
 * Takes an Integer index and inserts a new child at that position in a wrapped XMLBeans element,
 * with the child type chosen by kind.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.SchemaDocumentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class InsertFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl element;

    public InsertFunction(XmlComplexContentImpl xmlComplexContentImpl, final int kind) {
        this.kind = kind;
        this.element = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 adds a short month element to a run, 1 adds a luminance modifier to a scheme
        // color, and any other value adds a redefine to a schema. An element of the wrong type for
        // its kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((CTRImpl) this.element).insertNewMonthShort(((Integer) obj).intValue());
            case 1:
                return ((CTSchemeColorImpl) this.element).insertNewLum(((Integer) obj).intValue());
            default:
                return ((SchemaDocumentImpl.SchemaImpl) this.element).insertNewRedefine(((Integer) obj).intValue());
        }
    }
}
