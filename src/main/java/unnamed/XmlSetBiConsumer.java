/*
 * Two-argument consumer whose Serializable target means different things by opcode. With 0 it is a
 * VML round rectangle whose shadow at the Integer index is replaced by the CTShadow argument. With
 * any other opcode it is a boolean array passed, with the element and Integer, to
 * XmlComplexContentImpl.a.
 */
package unnamed;

import com.microsoft.schemas.vml.CTShadow;
import com.microsoft.schemas.vml.impl.CTRoundRectImpl;

import java.io.Serializable;
import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.values.XmlObjectBase;

public final class XmlSetBiConsumer implements BiConsumer {
    public final int opcode;
    public final Serializable target;

    public XmlSetBiConsumer(int i, Serializable serializable) {
        this.opcode = i;
        this.target = serializable;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.opcode;
        Serializable serializable = this.target;
        switch (i) {
            case 0:
                ((CTRoundRectImpl) serializable).setShadowArray(((Integer) obj).intValue(), (CTShadow) obj2);
                return;
            default:
                XmlComplexContentImpl.a((boolean[]) serializable, (XmlObjectBase) obj, (Integer) obj2);
                return;
        }
    }
}
