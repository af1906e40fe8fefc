/*
 * Index-taking function over a VML element chosen by kind. Kind 0 inserts a new arc into a group
 * at the index and returns it, and any other kind returns the rectangle's existing signature line
 * at the index.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTGroupImpl;
import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public final class XmlShapeFunction implements Function {
    public final int kind;

    public final XmlComplexContentImpl target;

    public XmlShapeFunction(final XmlComplexContentImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        switch (this.kind) {
            case 0: {
                return ((CTGroupImpl)this.target).insertNewArc((int)index);
            }
            default: {
                // The explicit intValue unboxing gives the same int as the cast in the other
                // branch.
                return ((CTRectImpl)this.target).getSignaturelineArray(((Integer)index).intValue());
            }
        }
    }
}
