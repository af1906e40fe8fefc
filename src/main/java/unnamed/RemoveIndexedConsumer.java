/*
 * Index-taking consumer over an XMLBeans element, with its action fixed by the selector given at
 * construction. Selector 0 removes the col at the received index from a CTColsImpl. Any other
 * selector removes the caps entry at that index from a CTParaRPrOriginalImpl.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class RemoveIndexedConsumer implements Consumer {
    public final int index;
    public final XmlComplexContentImpl target;

    /**
     * The index field only picks the case; the position arrives with each accept call, as an
     * Integer.
     */
    public RemoveIndexedConsumer(XmlComplexContentImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0: {
                XmlComplexContentImpl impl = this.target;
                int i = ((Integer) obj).intValue();
                ((CTColsImpl) impl).removeCol(i);
                return;
            }
            default: {
                XmlComplexContentImpl impl = this.target;
                int i = ((Integer) obj).intValue();
                ((CTParaRPrOriginalImpl) impl).removeCaps(i);
                return;
            }
        }
    }
}
