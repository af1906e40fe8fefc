/*
 * Adapts two indexed XmlBeans array setters to a BiConsumer of an Integer index and a value. Kind
 * 0 sets a custom XML run inside bidirectional content. Any other kind sets a time condition in a
 * timing condition list.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.CTTLTimeCondition;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTLTimeConditionListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTCustomXmlRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class RunArraySetter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl impl;

    public RunArraySetter(XmlComplexContentImpl impl, int i) {
        this.kind = i;
        this.impl = impl;
    }

    @Override
    public final void accept(Object a, Object b) {
        // Only kind 0 is distinct: every other value, negative ones included, takes the
        // condition-list branch and casts impl to that type.
        switch (this.kind) {
            case 0:
                ((CTBdoContentRunImpl) this.impl).setCustomXmlArray(((Integer) a).intValue(), (CTCustomXmlRun) b);
                return;
            default:
                ((CTTLTimeConditionListImpl) this.impl).setCondArray(((Integer) a).intValue(), (CTTLTimeCondition) b);
                return;
        }
    }
}
