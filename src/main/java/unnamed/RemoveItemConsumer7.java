/*
 * Consumer that removes the element at an Integer index from one of five XML bean lists chosen by
 * kind, casting the stored target to the type that method needs.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBookViewsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFFDataImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentCellImpl;

public final class RemoveItemConsumer7 implements Consumer {
    public final XmlComplexContentImpl target;
    public final int kind;

    public RemoveItemConsumer7(XmlComplexContentImpl target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
       int kind = this.kind;
       XmlComplexContentImpl target = this.target;
       // Kind 0 removes a workbookView from CTBookViewsImpl, 1 an exitMacro from CTFFDataImpl, 2 a
       // moveFrom from CTOMathImpl and 3 a fitText from CTRPrImpl. Any other kind removes a
       // customXmlMoveToRangeEnd from CTSdtContentCellImpl. A mismatched target throws
       // ClassCastException, and a null index throws NullPointerException on unboxing.
       switch (kind){
            case 0 -> ((CTBookViewsImpl) target).removeWorkbookView(((Integer) t).intValue());
            case 1 -> ((CTFFDataImpl) target).removeExitMacro(((Integer) t).intValue());
            case 2 -> ((CTOMathImpl) target).removeMoveFrom(((Integer) t).intValue());
            case 3 -> ((CTRPrImpl) target).removeFitText(((Integer) t).intValue());
            default ->  ((CTSdtContentCellImpl) target).removeCustomXmlMoveToRangeEnd(((Integer) t).intValue());
       }
    }
}
