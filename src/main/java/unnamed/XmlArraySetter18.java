/*
 * Adapts one of two XMLBeans indexed array setters to a BiConsumer that takes an index and an
 * element. The variant fixed at construction picks the setter. Variant 0 sets a field in a
 * spreadsheet row-fields element. Any other value sets a top-level complex type in a schema
 * redefine element.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.TopLevelComplexType;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RedefineDocumentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowFieldsImpl;

public final class XmlArraySetter18 implements BiConsumer {
    /**
     * Only 0 is distinguished; every other value takes the default branch.
     */
    public final int variant;
    public final XmlComplexContentImpl target;

    /**
     * The target must be the implementation class for the chosen variant. Otherwise the first
     * accept throws ClassCastException.
     */
    public XmlArraySetter18(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.variant = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object index, Object value) {
        int i = this.variant;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                ((CTRowFieldsImpl) xmlComplexContentImpl).setFieldArray(((Integer) index).intValue(), (CTField) value);
                return;
            default:
                ((RedefineDocumentImpl.RedefineImpl) xmlComplexContentImpl).setComplexTypeArray(((Integer) index).intValue(), (TopLevelComplexType) value);
                return;
        }
    }
}
