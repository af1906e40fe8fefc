/*
 * Maps an Integer index to a child of the wrapped XML bean, with the type code choosing the target
 * class and operation. Code 0 reads the indexed script-extended value from CTClientDataImpl, 1
 * inserts a new move-to element in CTFtnEdnImpl, 2 a custom XML move-from range start in
 * CTSdtContentRowImpl, and any other code a move-from range start in CTTxbxContentImpl, each at
 * that index. The argument must be an Integer and the target must match its code.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class XmlElementFunction7 implements Function {
    public final int type;
    public final XmlComplexContentImpl target;

    public XmlElementFunction7(XmlComplexContentImpl xmlComplexContentImpl, int type) {
        this.type = type;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return ((CTClientDataImpl) this.target).xgetScriptExtendedArray(((Integer) obj).intValue());
            case 1:
                return ((CTFtnEdnImpl) this.target).insertNewMoveTo((Integer) obj);
            case 2:
                return ((CTSdtContentRowImpl) this.target).insertNewCustomXmlMoveFromRangeStart((Integer) obj);
            default:
                return ((CTTxbxContentImpl) this.target).insertNewMoveFromRangeStart((Integer) obj);
        }
    }
}
