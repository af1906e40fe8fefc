/*
 * Lets an element index be passed around as a Consumer that removes that element from one wrapped
 * XML bean. accept unboxes the argument as an Integer.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;

/**
 * Removes an element at the given index from the wrapped XML bean; the class id selects which one.
 */
public final class BodyEffectRemover implements Consumer {
    public final int $r8$classId;
    public final XmlComplexContentImpl target;

    public BodyEffectRemover(XmlComplexContentImpl targetList, int i) {
        this.$r8$classId = i;
        this.target = targetList;
    }

    @Override
    public final void accept(Object i) {
        int i2 = this.$r8$classId;
        XmlComplexContentImpl target = this.target;
        // $r8$classId 0 casts the target to CTBodyImpl and removes a custom XML move-to range end.
        // Any other value casts it to CTEffectContainerImpl and removes a soft edge, so a target
        // of the other type fails the cast.
        switch (i2) {
            case 0:
                ((CTBodyImpl) target).removeCustomXmlMoveToRangeEnd((Integer) i);
                return;
            default:
                ((CTEffectContainerImpl) target).removeSoftEdge((Integer) i);
                return;
        }
    }
}
