/*
 * A two-argument callback that sets one element of a typed XmlBeans array on the wrapped object,
 * with t as the Integer position and u as the XML value. Index 0 writes a MapOCX element of client
 * data as a true/false/blank value, and any other index writes an int element of a vector.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class XmlArraySetter22 implements BiConsumer {
    public final int index;
    public final XmlComplexContentImpl target;

    public XmlArraySetter22(XmlComplexContentImpl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(Object t, Object u) {
        switch (this.index) {
            case 0:
                ((CTClientDataImpl) this.target).xsetMapOCXArray(((Integer) t).intValue(), (STTrueFalseBlank) u);
                break;
            default:
                ((CTVectorImpl) this.target).xsetI4Array(((Integer) t).intValue(), (XmlInt) u);
        }
    }
}
