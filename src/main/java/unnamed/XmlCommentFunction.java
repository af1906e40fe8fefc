/*
 * Index-taking function over an XMLBeans element, with kind choosing the operation. Kind 0 inserts
 * a new move-from range end into a comment element, and any other kind inserts new custom XML into
 * a simple field element; the new object is returned.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class XmlCommentFunction implements Function {
    public final int kind;

    public final XmlComplexContentImpl target;

    public XmlCommentFunction(final XmlComplexContentImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        switch (this.kind) {
            case 0: {
                // The (int) cast unboxes an Integer, so a null index throws NullPointerException,
                // and a target of the wrong class throws ClassCastException.
                return ((CTCommentImpl)this.target).insertNewMoveFromRangeEnd((int)index);
            }
            default: {
                return ((CTSimpleFieldImpl)this.target).insertNewCustomXml((int)index);
            }
        }
    }
}
