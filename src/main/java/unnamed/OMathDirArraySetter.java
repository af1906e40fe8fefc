/*
 * BiConsumer that replaces one element of a repeated child on an XMLBeans object, picking the
 * setter by kind. Kind 0 sets an oMathPara on a comment, and any other value sets a dir entry on a
 * simple field.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathPara;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTDirContentRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class OMathDirArraySetter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public OMathDirArraySetter(XmlComplexContentImpl xmlObject, int i) {
        this.kind = i;
        this.target = xmlObject;
    }

    @Override
    public final void accept(Object p0, Object p1) {
        // p0 must be an Integer index, and target must be the impl class that matches kind, or the
        // cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((CTCommentImpl) this.target).setOMathParaArray(((Integer) p0).intValue(), (CTOMathPara) p1);
                break;
            default:
                ((CTSimpleFieldImpl) this.target).setDirArray(((Integer) p0).intValue(), (CTDirContentRun) p1);
                break;
        }
    }
}
