/*
 * Wraps a bound bean and a selector so that index-based array reads can be passed around as a
 * plain Function. apply unboxes the argument as an Integer, so a null argument fails, and casts
 * the bean to the type that goes with the selector.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

// Reads one element, by index, from an array of the bound XML bean; kind picks which array.
public final class ArrayGetterFunction implements Function {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ArrayGetterFunction(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object arg) {
        int kind = this.kind;
        XmlComplexContentImpl t = this.target;
        switch (kind) {
            case 0:
                // Selector 0 needs a comment bean. Any other value falls through to the
                // simple-field bean, so a target that does not match its selector fails with
                // ClassCastException.
                return ((CTCommentImpl) t).getOMathParaArray((Integer) arg);
            default:
                return ((CTSimpleFieldImpl) t).getDirArray((Integer) arg);
        }
    }
}
