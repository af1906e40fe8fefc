/*
 * Two-argument setter that replaces the element at an index inside an XMLBeans object: kind 0 sets
 * a bidirectional-override run in a content run, and any other kind sets a soft hyphen in a math
 * run.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTRImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBdoContentRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTEmpty;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class XmlArraySetter19 implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArraySetter19(XmlComplexContentImpl xmlObject, int i) {
        this.kind = i;
        this.target = xmlObject;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // The first argument must be an Integer index and the second the element type for that
        // kind, and the target must match the kind, or a cast fails.
        switch (i) {
            case 0:
                ((CTBdoContentRunImpl) xmlComplexContentImpl).setBdoArray(((Integer) obj).intValue(), (CTBdoContentRun) obj2);
                return;
            default:
                ((CTRImpl) xmlComplexContentImpl).setSoftHyphenArray(((Integer) obj).intValue(), (CTEmpty) obj2);
                return;
        }
    }
}
