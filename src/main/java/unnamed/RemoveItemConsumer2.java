/*
 * A Consumer that removes the item at a given Integer index from one of three XML bean types. Kind
 * 0 removes a math paragraph from a bidirectional content run, kind 1 removes a blue component
 * from an scRGB color, and any other kind removes a green component from a system color.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTScRgbColorImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSystemColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

public final class RemoveItemConsumer2 implements Consumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    /**
     * The argument order is target and then kind.
     */
    public RemoveItemConsumer2(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // The target must be the class that the chosen case expects, or a ClassCastException is
        // thrown.
        switch (this.kind) {
            case 0:
                ((CTBdoContentRunImpl) this.target).removeOMathPara((Integer) obj);
                return;
            case 1:
                ((CTScRgbColorImpl) this.target).removeBlue((Integer) obj);
                return;
            default:
                ((CTSystemColorImpl) this.target).removeGreen((Integer) obj);
                return;
        }
    }
}
