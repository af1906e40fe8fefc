/*
 * Wraps an XMLBeans element and one index-taking call as a Function of Integer. Kind 0 inserts a
 * new red-offset child at the index of an HSL color. Any other kind fetches the ins entry at the
 * index of a ruby content element.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTHslColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRubyContentImpl;

public final class XmlMixedFunction implements Function {

    public final int kind;

    public final XmlComplexContentImpl target;

    public XmlMixedFunction(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.kind = i;
        this.target = xmlComplexContentImpl;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Unlike the default case, this one modifies the target, so each apply with kind 0
                // adds another child.
                return ((CTHslColorImpl) this.target).insertNewRedOff(((Integer) obj).intValue());
            default:
                return ((CTRubyContentImpl) this.target).getInsArray(((Integer) obj).intValue());
        }
    }
}
