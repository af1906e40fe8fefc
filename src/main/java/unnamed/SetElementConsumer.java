/*
 * Replaces an indexed child in one of two XMLBeans elements, chosen by kind. The first argument is
 * the Integer index and the second is the new element. Kind 0 sets an external cell in a
 * CTExternalRowImpl, and any other kind sets an ins entry in a table cell CTTcImpl.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class SetElementConsumer implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public SetElementConsumer(XmlComplexContentImpl xmlComplexContentImpl, int n) {
        this.kind = n;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object object, Object object2) {
        int n = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // A wrong target class or a wrong element type throws ClassCastException, and a null index
        // fails on unboxing.
        switch (n) {
            default: {
                ((CTTcImpl)((Object)xmlComplexContentImpl)).setInsArray(((Integer)object).intValue(), (CTRunTrackChange)object2);
                break;
            }
            case 0: {
                ((CTExternalRowImpl)((Object)xmlComplexContentImpl)).setCellArray(((Integer)object).intValue(), (CTExternalCell)object2);
            }
        }
    }
}
