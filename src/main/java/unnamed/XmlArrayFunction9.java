/*
 * Function that runs one indexed XMLBeans call on its target, chosen by kind. Kinds 0 and 1 read
 * an element at the index from a body or an effect container. Kind 2 inserts a new simple field
 * into math content at the index. Any other kind inserts a custom-XML move-to range end into block
 * content. The target must be the class its kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;

public final class XmlArrayFunction9 implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlArrayFunction9(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object index) {
        // The index must be an Integer. Cases 0 and 1 unbox it with intValue(), and the other
        // cases unbox it automatically, so a null index throws NullPointerException in every case.
        return switch (kind) {
            case 0 -> ((CTBodyImpl) target).getCommentRangeEndArray(((Integer) index).intValue());
            case 1 -> ((CTEffectContainerImpl) target).getClrReplArray(((Integer) index).intValue());
            case 2 -> ((CTOMathImpl) target).insertNewFldSimple((Integer) index);
            default -> ((CTSdtContentBlockImpl) target).insertNewCustomXmlMoveToRangeEnd((Integer) index);
        };
    }
}
