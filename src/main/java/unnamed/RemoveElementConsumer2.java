/*
 * Wraps one of two XML-bean remove operations in a Consumer that takes an Integer index. The kind
 * code fixed at construction decides which concrete type the stored target is cast to and which
 * child element is removed.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTGroupShapeImpl;

public final class RemoveElementConsumer2 implements Consumer {

    public final int kind;

    public final XmlComplexContentImpl target;

    public RemoveElementConsumer2(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // Kind 0 removes a content part from a group shape. Every other kind removes an anchorlock
        // from a VML shape, so the target has to match the kind.
        switch (i) {
            case 0:
                ((CTGroupShapeImpl) xmlComplexContentImpl).removeContentPart(((Integer) obj).intValue());
                return;
            default:
                ((CTShapeImpl) xmlComplexContentImpl).removeAnchorlock(((Integer) obj).intValue());
                return;
        }
    }
}
