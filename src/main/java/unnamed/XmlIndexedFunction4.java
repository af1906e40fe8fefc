/*
 * A Function from an int position to an XML element, where index picks one of three calls. Index 0
 * inserts a new member map into a cache field, 1 reads an equation array from a math block, and
 * any other value reads a language element from run properties.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class XmlIndexedFunction4 implements Function {

    public final XmlComplexContentImpl target;
    public final int index;

    public XmlIndexedFunction4(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        index = i;
        target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        switch (index) {
            case 0:
                // Only this branch changes the document; the others return an element that already
                // exists.
                return ((CTCacheFieldImpl) target).insertNewMpMap(((Integer) obj).intValue());
            case 1:
                return ((CTOMathImpl) target).getEqArrArray(((Integer) obj).intValue());
            default:
                // Every index other than 0 and 1 ends here, so the target must be a CTRPrImpl.
                return ((CTRPrImpl) target).getLangArray(((Integer) obj).intValue());
        }
    }
}
