/*
 * Index-taking function over an XMLBeans object, where kind picks the call: 0 calls xgetDxArray on
 * client data, 1 inserts a new vanish element into paragraph run properties, and any other value
 * reads a custom XML delete-range end from a table row.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRowImpl;

public final class IndexedXmlFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public IndexedXmlFunction(XmlComplexContentImpl xmlObject, int i) {
        this.kind = i;
        this.target = xmlObject;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        // The target must be the impl class for its kind and the input a non-null Integer, or a
        // cast or unboxing exception is thrown.
        switch (i) {
            case 0:
                return ((CTClientDataImpl) xmlComplexContentImpl).xgetDxArray(((Integer) obj).intValue());
            case 1:
                return ((CTParaRPrImpl) xmlComplexContentImpl).insertNewVanish((Integer) obj);
            default:
                return ((CTRowImpl) xmlComplexContentImpl).getCustomXmlDelRangeEndArray(((Integer) obj).intValue());
        }
    }
}
