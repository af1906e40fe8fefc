/*
 * Returns the count of one repeated XML child as an Integer, with kind choosing which child: 0
 * counts rFonts entries on a CTParaRPrOriginalImpl, and any other kind counts signatureline
 * entries on a CTShapetypeImpl. The target must be of the matching class.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTShapetypeImpl;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrOriginalImpl;

public final class SizeSupplier33 implements Supplier {
    public final int kind;
    public final XmlComplexContentImpl target;


    public SizeSupplier33(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                return Integer.valueOf(((CTParaRPrOriginalImpl) xmlComplexContentImpl).sizeOfRFontsArray());
            default:
                return Integer.valueOf(((CTShapetypeImpl) xmlComplexContentImpl).sizeOfSignaturelineArray());
        }
    }

}
