package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTxbxContentImpl;

public final class RangeInsertFunction implements Function {
    public final int mode;

    public final XmlComplexContentImpl target;

    public RangeInsertFunction(XmlComplexContentImpl target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        // The mode must match the target's concrete class. Otherwise the cast throws
        // ClassCastException when apply is called.
        switch (this.mode) {
            case 0:
                return ((CTSdtContentRowImpl) this.target).insertNewMoveFromRangeEnd((Integer) index);
            default:
                return ((CTTxbxContentImpl) this.target).insertNewProofErr((Integer) index);
        }
    }
}
