/*
 * Consumer whose behaviour is chosen by a selector fixed at construction. It casts the held
 * XmlBeans object to one of two generated types and removes the child at the given Integer index.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.SchemaDocumentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDrawingImpl;

public final class XmlRemover2 implements Consumer {
    public final int a;
    public final XmlComplexContentImpl b;

    public XmlRemover2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.a = i;
        this.b = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.a;
        XmlComplexContentImpl xmlComplexContentImpl = this.b;
        // Case 0 removes the anchor at the index from a CTDrawingImpl; any other value, such as 1,
        // removes the annotation at that index from a SchemaDocumentImpl.SchemaImpl. A held object
        // of the wrong type fails with ClassCastException.
        switch (i) {
            case 0:
                ((CTDrawingImpl) xmlComplexContentImpl).removeAnchor(((Integer) obj).intValue());
                return;
            default:
                ((SchemaDocumentImpl.SchemaImpl) xmlComplexContentImpl).removeAnnotation(((Integer) obj).intValue());
                return;
        }
    }
}
