/*
 * Returns, as a Function of an Integer index, one element of a repeated child array in the wrapped
 * XMLBeans object, picked by kind: 0 reads getPermStartArray on CTFtnEdnImpl, 1 reads
 * getPermEndArray on CTSdtContentRowImpl, and any other value reads getAltChunkArray on
 * CTTxbxContentImpl.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class ElementGetter3 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ElementGetter3(XmlComplexContentImpl xmlComplexContentImpl, int kind) {
        this.kind = kind;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object value) {
        // A null argument throws NullPointerException when unboxed.
        int index = (Integer)value;
        switch (this.kind) {
            default: {
                return ((CTTxbxContentImpl)((Object)this.target)).getAltChunkArray(index);
            }
            case 1: {
                return ((CTSdtContentRowImpl)((Object)this.target)).getPermEndArray(index);
            }
            // Case 0 has no body of its own and continues to the CTFtnEdnImpl read after the
            // switch.
            case 0: 
        }
        return ((CTFtnEdnImpl)((Object)this.target)).getPermStartArray(index);
    }
}
