/*
 * Exposes one of two indexed XmlBeans setters as a BiConsumer chosen by kind: 0 sets a CTFormulas
 * element in a CTGroupImpl, and any other value sets a CTPageField element in a CTPageFieldsImpl.
 * The first argument is the Integer index and the second is the element to store; both target and
 * element must match kind or a cast fails.
 */
package unnamed;

import com.microsoft.schemas.vml.CTFormulas;
import com.microsoft.schemas.vml.impl.CTGroupImpl;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPageField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageFieldsImpl;

public final class ContentSetter implements BiConsumer {
    public final int kind;
    public final XmlComplexContentImpl target;

    public ContentSetter(XmlComplexContentImpl impl, int i) {
        this.kind = i;
        this.target = impl;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((CTGroupImpl) this.target).setFormulasArray(((Integer) obj).intValue(), (CTFormulas) obj2);
                return;
            default:
                ((CTPageFieldsImpl) this.target).setPageFieldArray(((Integer) obj).intValue(), (CTPageField) obj2);
                return;
        }
    }
}
