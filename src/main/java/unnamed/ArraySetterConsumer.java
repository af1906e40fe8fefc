/*
 * Routes an index-and-value pair to one of three setters chosen by a selector fixed at
 * construction, so the write can be handed over as a BiConsumer. The target is held only as
 * Serializable and is cast in each branch to the type that branch needs.
 */
package unnamed;

import com.microsoft.schemas.vml.CTPath;
import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.io.Serializable;
import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.values.XmlObjectBase;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

// Stores a value at an index on the bound target; kind picks the setter.
public final class ArraySetterConsumer implements BiConsumer {
    public final int kind;
    public final Serializable target;

    public ArraySetterConsumer(int kind, Serializable target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg1, Object arg2) {
        int kind = this.kind;
        Serializable t = this.target;
        switch (kind) {
            // Selector 0 writes a VML path into a group bean, and selector 1 writes a markup
            // element into a run-level content bean. Both take the Integer index first and the
            // element second.
            case 0:
                ((CTGroupImpl) t).setPathArray((Integer) arg1, (CTPath) arg2);
                return;
            case 1:
                ((CTSdtContentRunImpl) t).setCustomXmlInsRangeEndArray((Integer) arg1, (CTMarkup) arg2);
                return;
            default:
                // Any other selector casts the target to a long array and reverses the argument
                // roles: the first argument must be an XmlObjectBase and the second the Integer.
                XmlComplexContentImpl.d((long[]) t, (XmlObjectBase) arg1, (Integer) arg2);
        }
    }
}
