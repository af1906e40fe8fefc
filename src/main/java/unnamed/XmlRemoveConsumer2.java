/*
 * Consumer that removes the child at the given index from an XMLBeans element. Kind 0 removes a
 * custom XML deletion range end from a math element, and any other kind removes an animation from
 * a time node list.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTimeNodeListImpl;

public final class XmlRemoveConsumer2 implements Consumer {
    public final int kind;

    public final XmlComplexContentImpl target;

    public XmlRemoveConsumer2(final XmlComplexContentImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object index) {
        switch (this.kind) {
            // In either branch, a null index throws NullPointerException on unboxing, and a target
            // of the wrong class throws ClassCastException.
            case 0: {
                ((CTOMathImpl)this.target).removeCustomXmlDelRangeEnd((int)index);
                break;
            }
            default: {
                ((CTTimeNodeListImpl)this.target).removeAnim((int)index);
                break;
            }
        }
    }
}
