package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class XmlInsertFunction12 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlInsertFunction12(XmlComplexContentImpl xmlComplexContentImpl, int i)
    {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The argument must be an Integer, and the target must be of the class that matches kind.
        if (this.kind != 0) {
            return ((CTTcImpl) this.target).getCustomXmlMoveToRangeStartArray(((Integer) obj).intValue());
        }
        return ((CTRPrEltImpl) this.target).insertNewI(((Integer) obj).intValue());
    }
}
