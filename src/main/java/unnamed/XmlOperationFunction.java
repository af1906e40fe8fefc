/*
 * Index-taking function over an XMLBeans element that mixes inserts and reads by opcode. Opcode 0
 * inserts a table into a body, 1 returns the defined name at the index, 2 inserts a hyperlink into
 * an OMath, and any other value returns the rStyle at the index of run properties.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalDefinedNamesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class XmlOperationFunction implements Function {
    public final int opcode;
    public final XmlComplexContentImpl target;

    public XmlOperationFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.opcode = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        // The Integer argument is unboxed, so null throws NullPointerException. A target of the
        // wrong type for its opcode throws ClassCastException.
        int i = this.opcode;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                return ((CTBodyImpl) xmlComplexContentImpl).insertNewTbl(((Integer) obj).intValue());
            case 1:
                return ((CTExternalDefinedNamesImpl) xmlComplexContentImpl).getDefinedNameArray(((Integer) obj).intValue());
            case 2:
                return ((CTOMathImpl) xmlComplexContentImpl).insertNewHyperlink(((Integer) obj).intValue());
            default:
                return ((CTRPrImpl) xmlComplexContentImpl).getRStyleArray(((Integer) obj).intValue());
        }
    }
}
