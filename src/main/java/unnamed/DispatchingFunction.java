package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.soap.Node;
import org.apache.xmlbeans.impl.store.DomImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathArgImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

/**
 * Function dispatcher.
 */
public final class DispatchingFunction implements Function {
    /**
     * Dispatch kind.
     */
    public final int kind;
    /**
     * Target.
     */
    public final Object target;

    /**
     * Instantiates a new DispatchingFunction.
     *
     * @param target target.
     * @param kind dispatch type.
     */
    public DispatchingFunction(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Dispatch the arguments to the methods.
     * @param o arguments
     * @return result.
     */
    @Override
    public final Object apply(final Object o) {
        // Kinds 0 and 1 cast target and unbox o as an int index; any other kind treats target as a
        // Node and o as a DomImpl.Dom.
        switch (kind) {
            case 0: {
                // A null o fails on unboxing, and a target of another type fails on the cast.
                return ((CTDirContentRunImpl)target).insertNewMoveTo((int)(Integer)o);
            }
            case 1: {
                return ((CTOMathArgImpl)target).getAccArray((int)(Integer)o);
            }
            default: {
                return DomImpl.U((Node)target, (DomImpl.Dom)o);
            }
        }
    }
}
