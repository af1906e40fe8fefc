/*
 * Sets one element of an XmlBeans array at an Integer index given as the first argument. Kind 0
 * writes a CTEmpty into a run's year-long array, and any other kind writes an annotation into a
 * schema element.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.AnnotationDocument;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.SchemaDocumentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTEmpty;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class SchemaArraySetter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl impl;

    public SchemaArraySetter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.impl = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.kind;
        XmlComplexContentImpl impl = this.impl;
        // The index is unboxed before the call, so a null first argument fails with
        // NullPointerException. The impl must be of the type the kind expects, or the cast fails.
        switch (i) {
            case 0:
                ((CTRImpl) impl).setYearLongArray(((Integer) obj).intValue(), (CTEmpty) obj2);
                break;
            default:
                ((SchemaDocumentImpl.SchemaImpl) impl).setAnnotationArray(((Integer) obj).intValue(), (AnnotationDocument.Annotation) obj2);
                break;
        }
    }
}
