/*
 * Routes an indexed two-argument call to one of two XMLBeans implementation types, chosen by kind.
 * Kind 0 inserts a moveWithCells value at the given index of a CTClientDataImpl. Any other kind
 * sets a CTProofErr at that index of a CTSdtContentRunImpl's proofErr array.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTProofErr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class XmlSetterConsumer2 implements BiConsumer {
    public final int kind;
    /**
     * The target's type must match kind, or the cast in accept throws ClassCastException.
     */
    public final XmlComplexContentImpl target;

    public XmlSetterConsumer2(final XmlComplexContentImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                ((CTClientDataImpl)this.target).insertMoveWithCells((Integer)o, (STTrueFalseBlank.Enum)o2);
                return;
            }
            default: {
                ((CTSdtContentRunImpl)this.target).setProofErrArray((int)o, (CTProofErr)o2);
                return;
            }
        }
    }
}
