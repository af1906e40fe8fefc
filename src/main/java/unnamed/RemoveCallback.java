/*
 * Index-taking callback that removes one child element from an XmlBeans bean. Kind 0 calls
 * removeMoveToRangeEnd on a CTBdoContentRunImpl, and any other kind calls removeIns on a
 * CTOMathArgImpl. The target must match the class for its kind, and the argument must be an
 * Integer.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class RemoveCallback implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public RemoveCallback(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((CTBdoContentRunImpl) this.target).removeMoveToRangeEnd((Integer) obj);
                return;
            default:
                ((CTOMathArgImpl) this.target).removeIns((Integer) obj);
                return;
        }
    }
}
