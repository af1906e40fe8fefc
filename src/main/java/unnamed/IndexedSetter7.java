/*
 * Replaces the item at an index in an XML element, with kind choosing the call: 0 sets a bdo run
 * on a CTDirContentRunImpl, and any other kind sets an mc entry on a CTMCSImpl. The first argument
 * is the Integer index and the second is the new value. Both the value and the target must match
 * the chosen call, or a cast throws.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTMC;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMCSImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBdoContentRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class IndexedSetter7 implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;


    public IndexedSetter7(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                ((CTDirContentRunImpl) xmlComplexContentImpl).setBdoArray(((Integer) obj).intValue(), (CTBdoContentRun) obj2);
                return;
            default:
                ((CTMCSImpl) xmlComplexContentImpl).setMcArray(((Integer) obj).intValue(), (CTMC) obj2);
                return;
        }
    }

}
