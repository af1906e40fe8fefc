/*
 * Writes one element into an indexed array slot of an Office Open XML object. The argument pair is
 * an Integer index and the element. kind picks the target: a proof-error mark of a math object, or
 * a shadow setting of run properties.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTProofErr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class ProofErrSetter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ProofErrSetter(XmlComplexContentImpl xmlComplexContentImpl, int n) {
        this.kind = n;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // target must match kind, otherwise the cast throws ClassCastException. Neither branch
        // checks the index.
        switch (this.kind) {
            case 0:
                ((CTOMathImpl) this.target).setProofErrArray(((Integer) obj).intValue(), (CTProofErr) obj2);
                return;
            // Any kind other than 0 lands here, not only 1.
            default:
                ((CTRPrImpl) this.target).setShadowArray(((Integer) obj).intValue(), (CTOnOff) obj2);
                return;
        }
    }
}
