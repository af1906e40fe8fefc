/*
 * Function that passes an Integer to one of four XMLBeans element accessors selected by kind.
 * Three of them are indexed getters. For kind 2 it calls insertNewRedOff, which creates an element
 * at that position instead of reading one.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.SchemaDocumentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class XmlArrayGetterFunction implements Function {
    public final XmlComplexContentImpl target;
    /**
     * Chooses the accessor in apply; target must be the class that kind casts to or a
     * ClassCastException is thrown, and any kind above 2 selects the schema getter.
     */
    public final int kind;

    public XmlArrayGetterFunction(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.Function
    public final Object apply(Object index) {
        int i = this.kind;
        XmlComplexContentImpl target = this.target;
        switch (i) {
            case 0:
                return ((CTBdoContentRunImpl) target).getOMathArray(((Integer) index).intValue());
            case 1:
                return ((CTOMathArgImpl) target).getLimUppArray(((Integer) index).intValue());
            case 2:
                return ((CTSchemeColorImpl) target).insertNewRedOff((Integer) index);
            default:
                return ((SchemaDocumentImpl.SchemaImpl) target).getSimpleTypeArray(((Integer) index).intValue());
        }
    }
}
