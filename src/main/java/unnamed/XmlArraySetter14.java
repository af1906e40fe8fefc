/*
 * Adapts XmlBeans array setters to a BiConsumer of index and value. The classId picks the element
 * type and setter: 0 sets a TextHAlign string on client data, 1 sets a client-data element on a
 * group, 2 sets a shadow on paragraph run properties, and any other id sets a sequence on a schema
 * group.
 */
package unnamed;

import com.microsoft.schemas.office.excel.CTClientData;
import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.ExplicitGroup;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RealGroupImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class XmlArraySetter14 implements BiConsumer {

    /**
     * Values other than 0, 1 and 2 all fall to the RealGroupImpl branch.
     */
    public final int classId;
    public final XmlComplexContentImpl target;

    public XmlArraySetter14(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.classId = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.classId;
        XmlComplexContentImpl xmlComplexContentImpl = this.target;
        switch (i) {
            case 0:
                ((CTClientDataImpl) xmlComplexContentImpl).setTextHAlignArray(((Integer) obj).intValue(), (String) obj2);
                return;
            case 1:
                ((CTGroupImpl) xmlComplexContentImpl).setClientDataArray(((Integer) obj).intValue(), (CTClientData) obj2);
                return;
            case 2:
                ((CTParaRPrImpl) xmlComplexContentImpl).setShadowArray(((Integer) obj).intValue(), (CTOnOff) obj2);
                return;
            default:
                ((RealGroupImpl) xmlComplexContentImpl).setSequenceArray(((Integer) obj).intValue(), (ExplicitGroup) obj2);
                return;
        }
    }
}
