/*
 * Function whose behaviour is chosen by a selector fixed at construction. It casts the held
 * XmlBeans object to one of three generated types and applies an index-taking insert or get to it
 * with the Integer argument.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.ConnectsTypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

public final class XmlInserter implements Function {
    public final int a;
    public final XmlComplexContentImpl b;

    public XmlInserter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.a = i;
        this.b = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.a;
        XmlComplexContentImpl xmlComplexContentImpl = this.b;
        // Case 0 inserts a new VTEdit into a CTClientDataImpl, case 1 inserts a new filetime into
        // a CTVectorImpl, and any other value, such as 2, reads the connect entry at that index of
        // a ConnectsTypeImpl. A held object of the wrong type fails with ClassCastException.
        switch (i) {
            case 0:
                return ((CTClientDataImpl) xmlComplexContentImpl).insertNewVTEdit(((Integer) obj).intValue());
            case 1:
                return ((CTVectorImpl) xmlComplexContentImpl).insertNewFiletime(((Integer) obj).intValue());
            default:
                return ((ConnectsTypeImpl) xmlComplexContentImpl).getConnectArray(((Integer) obj).intValue());
        }
    }
}
