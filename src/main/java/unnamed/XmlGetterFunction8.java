/*
 * Adapts four XMLBeans element accessors to a java.util.function.Function taking an Integer index.
 * The kind set at construction decides which element type the source is cast to and which indexed
 * call runs.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHdrFtrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class XmlGetterFunction8 implements Function {
    public final int kind;
    public final XmlComplexContentImpl source;

    public XmlGetterFunction8(XmlComplexContentImpl source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int intValue = ((Integer) obj).intValue();
        // Kind 0 returns a default-array entry of a CTClientDataImpl, 1 inserts a new
        // move-to-range-end element into a CTHdrFtrImpl and returns it, 2 returns a U element of a
        // CTParaRPrOriginalImpl, and any other kind a border-right element of a CTShapetypeImpl; a
        // source of the wrong type for its kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((CTClientDataImpl) this.source).xgetDefaultArray(intValue);
            case 1:
                return ((CTHdrFtrImpl) this.source).insertNewMoveToRangeEnd(intValue);
            case 2:
                return ((CTParaRPrOriginalImpl) this.source).getUArray(intValue);
            default:
                return ((CTShapetypeImpl) this.source).getBorderrightArray(intValue);
        }
    }
}
