/*
 * Exposes one of two XmlBeans insert calls as a java.util.function.Function, chosen by kind: 0
 * inserts a new alt chunk into a CTCommentImpl, and any other value inserts a custom XML move-to
 * range start into a CTSimpleFieldImpl. The argument is an Integer position and the new element is
 * returned; target must be of the class matching kind, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class CommentOrFieldInserter implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public CommentOrFieldInserter(XmlComplexContentImpl impl, int i) {
        this.kind = i;
        this.target = impl;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((CTCommentImpl) this.target).insertNewAltChunk(((Integer) obj).intValue());
            default:
                return ((CTSimpleFieldImpl) this.target).insertNewCustomXmlMoveToRangeStart(((Integer) obj).intValue());
        }
    }
}
