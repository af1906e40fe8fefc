/*
 * Two-argument callback that stores a value at index i in one of two XML bean arrays. Kind 0 sets
 * a comment range start on a custom-XML run, and any other kind sets an OMath paragraph on a
 * smart-tag run.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathPara;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagRunImpl;

public final class RunArrayElementSetter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;
    public RunArrayElementSetter(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void accept(Object i, Object value) {

            switch(kind) {
                case 0:
            ((CTCustomXmlRunImpl) target).setCommentRangeStartArray(((Integer)i).intValue(), (CTMarkupRange) value);
            break;
                    // A null index fails on unboxing, and target must be of the class that matches
                    // kind or the cast throws ClassCastException.
                    default:((CTSmartTagRunImpl) target).setOMathParaArray(((Integer) i).intValue(), (CTOMathPara) value);
        }
    }
}
