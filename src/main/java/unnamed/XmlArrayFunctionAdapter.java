/*
 * Function whose kind chooses one of three operations on its XML bean target. Kind 0 reads a
 * script language entry from a CTClientDataImpl, and kind 1 reads a custom XML moveFromRangeEnd
 * entry from a CTRowImpl. Any other kind inserts a new fill into a CTShapeImpl. If the target does
 * not match its kind, the cast throws ClassCastException. A null index throws when it is unboxed.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTShapeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class XmlArrayFunctionAdapter implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArrayFunctionAdapter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                return ((CTClientDataImpl) xmlComplexContentImpl).xgetScriptLanguageArray(((Integer) obj).intValue());
            case 1:
                return ((CTRowImpl) xmlComplexContentImpl).getCustomXmlMoveFromRangeEndArray(((Integer) obj).intValue());
            default:
                return ((CTShapeImpl) xmlComplexContentImpl).insertNewFill(((Integer) obj).intValue());
        }
    }
}
