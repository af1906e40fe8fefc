/*
 * Maps an Integer index onto an XMLBeans object, chosen by kind. Kind 0 inserts a new OMathPara
 * into a CTBodyImpl, kind 1 inserts a new Hsl into a CTEffectContainerImpl, and any other value
 * returns the fitText element of a CTRPrImpl at that index.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class XmlElementFunction12 implements Function {
    public final int kind;

    public final XmlComplexContentImpl target;

    public XmlElementFunction12(XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object index){
        int kind = this.kind;
        XmlComplexContentImpl target = this.target;
        // Cases 0 and 1 change the target document, while the default case only reads from it.
        switch (kind) {
            case 0: return ((CTBodyImpl) target).insertNewOMathPara(((Integer) index).intValue());
            case 1: return ((CTEffectContainerImpl)target).insertNewHsl(((Integer)index).intValue());
            default: return ((CTRPrImpl) target).getFitTextArray(((Integer) index).intValue());
        }
    }
}
