/*
 * Index-taking consumer over an XMLBeans element, with its action fixed by the selector given at
 * construction. Selector 0 removes the sPre entry at the received index from a CTOMathImpl. Any
 * other selector removes the snapToGrid entry at that index from a CTRPrImpl.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class RemoveOptionConsumer implements Consumer {
    public final int index;
    public final XmlComplexContentImpl target;

    /**
     * The index field only picks the case; the position arrives with each accept call, as an
     * Integer.
     */
    public RemoveOptionConsumer(XmlComplexContentImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0: {
                XmlComplexContentImpl impl = this.target;
                int i = ((Integer) obj).intValue();
                ((CTOMathImpl) impl).removeSPre(i);
                return;
            }
            default: {
                XmlComplexContentImpl impl = this.target;
                int i = ((Integer) obj).intValue();
                ((CTRPrImpl) impl).removeSnapToGrid(i);
                return;
            }
        }
    }
}
