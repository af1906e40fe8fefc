/*
 * Removes the child element at a given index from an XML bean, with kind choosing which element
 * list of which bean type is used.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.AnnotationDocumentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.GroupImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPresetColorImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;

public final class RemoveElementConsumer4 implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    /**
     * The target must be of the type that kind selects, or accept fails with ClassCastException;
     * the argument must be an Integer.
     */
    public RemoveElementConsumer4(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object i) {
        int kind = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (kind) {
            // Kind 0 removes documentation, 1 a red entry and 2 a green entry; any other kind
            // treats the target as a group and removes a sequence.
            case 0:
                ((AnnotationDocumentImpl.AnnotationImpl) xmlComplexContentImpl).removeDocumentation(((Integer) i).intValue());
                return;
            case 1:
                ((CTPresetColorImpl) xmlComplexContentImpl).removeRed(((Integer) i).intValue());
                return;
            case 2:
                ((CTSRgbColorImpl) xmlComplexContentImpl).removeGreen(((Integer) i).intValue());
                return;
            default:
                ((GroupImpl) xmlComplexContentImpl).removeSequence(((Integer) i).intValue());
                return;
        }
    }
}
