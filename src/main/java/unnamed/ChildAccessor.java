/*
 * Gives index-based access to repeated child elements of one of three XMLBeans types, selected by
 * a kind code fixed at construction.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.ElementImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl;

public final class ChildAccessor implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    @Override
    public final Object apply(Object index) {
        // Kind 0 inserts a new comment-range-end element at the index and returns it, so this
        // branch changes the document. Kind 1 reads the del element at the index, and any other
        // code reads the keyref element. The argument must be an Integer.
        switch (this.kind) {
            case 0:
                return ((CTSdtContentBlockImpl) this.target).insertNewCommentRangeEnd((Integer) index);
            case 1:
                return ((CTTcImpl) this.target).getDelArray(((Integer) index).intValue());
            default:
                return ((ElementImpl) this.target).getKeyrefArray(((Integer) index).intValue());
        }
    }

    public ChildAccessor(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
