/*
 * Adapts one of two XmlBeans calls to java.util.function.Function, chosen by caseIndex at
 * construction. Case 0 fetches the indexed FmlaMacro item of a CTClientDataImpl; any other value
 * inserts a new field at the index in a KeybaseImpl. The argument must be an Integer and target
 * must match the case, else a ClassCastException follows.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.KeybaseImpl;

public final class ClientDataFunction implements Function {
    public final int caseIndex;
    public final XmlComplexContentImpl target;

    public ClientDataFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.caseIndex = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.caseIndex;
        XmlComplexContentImpl impl = this.target;
        // Any caseIndex other than 0, including negative ones, takes the insert path.
        switch (i) {
            case 0:
                return ((CTClientDataImpl) impl).getFmlaMacroArray(((Integer) obj).intValue());
            default:
                return ((KeybaseImpl) impl).insertNewField(((Integer) obj).intValue());
        }
    }
}
