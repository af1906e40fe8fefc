/*
 * Writes one element into an XML bean array as a two-argument callback: accept takes an index and
 * the new element, and kind picks which array setter runs on target.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDirContentRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class ArrayElementSetter4 implements BiConsumer {
    public final XmlComplexContentImpl target;

    public final int kind;

    public ArrayElementSetter4(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object o, Object o2) {
        // Kind 0 sets a dir element on a CTDirContentRunImpl, and any other kind sets a text
        // element on a CTRImpl. A null index fails when it is unboxed.
        switch (kind) {
            case 0:
                ((CTDirContentRunImpl) target).setDirArray((int) (Integer) o, (CTDirContentRun) o2);
                break;
            default:
                ((CTRImpl) target).setTArray((int) (Integer) o, (CTText) o2);
        }
    }
}
