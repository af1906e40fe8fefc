/*
 * Adapts three XML child-removal calls to Consumer, chosen by operation. The argument is an
 * Integer index, and the target must match the operation or the cast fails.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class RemoveItemConsumer4 implements Consumer {
    public final int operation;
    public final XmlComplexContentImpl target;

    public RemoveItemConsumer4(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.operation = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.operation) {
            // Removes the checked item at the given index from client data.
            case 0:
                ((CTClientDataImpl) this.target).removeChecked(((Integer) obj).intValue());
                return;
            // Removes the callout at the given index from a group.
            case 1:
                ((CTGroupImpl) this.target).removeCallout(((Integer) obj).intValue());
                return;
            // Every other operation removes the move-from range end at the given index.
            default:
                ((CTSdtContentRunImpl) this.target).removeMoveFromRangeEnd(((Integer) obj).intValue());
                return;
        }
    }
}
