/*
 * Consumer that removes the element at the given index from its target. Kind 0 removes an
 * equation-array element from math content; any other kind removes a language element from run
 * properties. A target of the wrong class throws ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class XmlRemoveConsumer19 implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public XmlRemoveConsumer19(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object index) {
        switch (kind) {
            // The Integer index is unboxed, so a null index throws NullPointerException.
            case 0 -> ((CTOMathImpl) target).removeEqArr((Integer) index);
            default -> ((CTRPrImpl) target).removeLang((Integer) index);
        }
    }
}
