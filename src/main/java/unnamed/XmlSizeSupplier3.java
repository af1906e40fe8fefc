/*
 * Supplier returning a boxed element count from an XMLBeans element chosen by opcode. Opcode 0
 * reads the anchorlock array size of a VML group, and any other value reads the position array
 * size of paragraph run properties. Nothing is cached; each get call reads the current count.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class XmlSizeSupplier3 implements Supplier {
    public final int opcode;
    public final XmlComplexContentImpl target;

    public XmlSizeSupplier3(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.opcode = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        int sizeOfAnchorlockArray;
        int i = this.opcode;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                sizeOfAnchorlockArray = ((CTGroupImpl) xmlComplexContentImpl).sizeOfAnchorlockArray();
                break;
            default:
                sizeOfAnchorlockArray = ((CTParaRPrImpl) xmlComplexContentImpl).sizeOfPositionArray();
                break;
        }
        return Integer.valueOf(sizeOfAnchorlockArray);
    }
}
