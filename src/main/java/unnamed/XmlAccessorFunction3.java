package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;

public final class XmlAccessorFunction3
implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlAccessorFunction3(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        switch (this.kind) {
            case 0: {
                return ((CTBodyImpl)this.target).getMoveFromRangeEndArray(((Integer)index).intValue());
            }
            case 1: {
                return ((CTOMathImpl)this.target).insertNewF((Integer)index);
            }
            case 2: {
                return ((CTRPrImpl)this.target).insertNewB((Integer)index);
            }
            default: {
                return ((CTSdtContentBlockImpl)this.target).getCustomXmlMoveFromRangeEndArray(((Integer)index).intValue());
            }
        }
    }
}
