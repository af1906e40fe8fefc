/*
 * Consumer that removes the child at an Integer index from an XMLBeans element. A kind code picks
 * the element type and which kind of child is removed.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTRectImpl;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl;

public final class RemoveConsumer implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public RemoveConsumer(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        // kind 0 expects a VML rectangle and removes an extrusion. Any other value expects a
        // run-level content control and removes a proofing-error mark. A target of the wrong class
        // makes the cast throw.
        switch (kind) {
            case 0:
                ((CTRectImpl) target).removeExtrusion(((Integer) arg).intValue());
                break;
            default:
                ((CTSdtContentRunImpl) target).removeProofErr(((Integer) arg).intValue());
                break;
        }
    }
}
