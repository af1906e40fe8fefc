/*
 * Adapts an XmlBeans remove call to a Consumer of a boxed int index: code 0 removes a smart tag
 * from a CTBdoContentRunImpl target, and any other code removes a moveFrom element from a
 * CTOMathArgImpl target.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class XmlRemoveConsumer10 implements Consumer {
    public final int operation;

    public final XmlComplexContentImpl target;

    public XmlRemoveConsumer10(XmlComplexContentImpl target, int operation) {
        this.operation = operation;
        this.target = target;
    }


    @Override
    public final void accept(Object value) {
        // The target's run-time class must match the chosen case, or the cast throws
        // ClassCastException.
        switch (operation) {
            case 0 -> {
                ((CTBdoContentRunImpl) target).removeSmartTag((Integer) value);
            }

            default -> {
                ((CTOMathArgImpl) target).removeMoveFrom((Integer) value);
            }
        }
    }
}
