/*
 * Function over an Integer index that performs one of three XML bean operations on the held
 * target, chosen by kind.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalDefinedNamesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;

public final class XmlMixedAccessFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlMixedAccessFunction(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;
        // kind 0 inserts a definedName into CTExternalDefinedNamesImpl, kind 1 inserts an rStyle
        // into CTRPrImpl, and any other value, such as 5, reads a commentRangeStart from
        // CTSdtContentBlockImpl.
        if (kind != 0) {
            return kind != 1 ? ((CTSdtContentBlockImpl)target).getCommentRangeStartArray(((Integer)index).intValue()) : ((CTRPrImpl)target).insertNewRStyle(((Integer)index).intValue());
        } else {
            return ((CTExternalDefinedNamesImpl)target).insertNewDefinedName(((Integer)index).intValue());
        }
    }
}
