/*
 * BiConsumer that forwards an Integer index p1 and a value p2 to one of three XmlBeans operations
 * on the captured target, chosen by kind. The target's runtime class must match the branch for
 * that kind, or the cast throws ClassCastException.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.CTFormulas;
import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHpsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class XmlBiConsumerAdapter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlBiConsumerAdapter(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object p1, Object p2) {
        // Kind 0 calls insertVScroll, kind 1 calls setSzCsArray, and any other kind calls
        // setFormulasArray, each at index p1 with p2 cast to the expected element type.
        switch (kind) {
            case 0:
                ((CTClientDataImpl) target).insertVScroll((Integer) p1, (STTrueFalseBlank.Enum) p2);
                return;
            case 1:
                ((CTParaRPrOriginalImpl) target).setSzCsArray(((Integer) p1).intValue(), (CTHpsMeasure) p2);
                return;
            default:
                ((CTShapetypeImpl) target).setFormulasArray(((Integer) p1).intValue(), (CTFormulas) p2);
        }
    }

}
