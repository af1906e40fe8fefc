/*
 * BiConsumer that sets an indexed entry in a list held by an XML bean, with kind choosing the
 * target. Kind 0 stores an STTrueFalseBlank value in a CTClientDataImpl's DDE array, and any other
 * kind stores a CTSignatureLine in a CTShapeImpl's signatureline array.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.office.office.CTSignatureLine;
import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class XmlShapeSetter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlShapeSetter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // The index arrives boxed as the first argument and is unboxed, so a null index throws
        // before anything is written.
        switch (i) {
            case 0:
                ((CTClientDataImpl) xmlComplexContentImpl).setDDEArray(((Integer) obj).intValue(), (STTrueFalseBlank.Enum) obj2);
                break;
            default:
                ((CTShapeImpl) xmlComplexContentImpl).setSignaturelineArray(((Integer) obj).intValue(), (CTSignatureLine) obj2);
                break;
        }
    }
}
