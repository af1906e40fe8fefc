/*
 * BiConsumer that replaces one element of a repeated WordprocessingML child, with the setter
 * picked by kind. Kind 0 sets a proofErr on a body, kind 1 sets a customXmlInsRangeStart on
 * block-level SDT content, and any other value sets a moveFromRangeEnd on a table cell.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTProofErr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class ProofErrArraySetter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ProofErrArraySetter(XmlComplexContentImpl xmlObject, int i) {
        this.kind = i;
        this.target = xmlObject;
    }

    @Override
    public final void accept(Object p0, Object p1) {
        // p0 must be an Integer index, and p1 must be the element type that the chosen setter
        // takes. The target must be the impl class for kind, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((CTBodyImpl) this.target).setProofErrArray(((Integer) p0).intValue(), (CTProofErr) p1);
                break;
            case 1:
                ((CTSdtContentBlockImpl) this.target).setCustomXmlInsRangeStartArray(((Integer) p0).intValue(), (CTTrackChange) p1);
                break;
            default:
                ((CTTcImpl) this.target).setMoveFromRangeEndArray(((Integer) p0).intValue(), (CTMarkupRange) p1);
                break;
        }
    }
}
