/*
 * Index-taking function over an XMLBeans element, with kind choosing the operation. Kind 0 inserts
 * a custom XML insertion range start into a body, 1 inserts a container into an effect container,
 * 2 inserts a run font into a run-properties element, and any other kind reads the existing page
 * at the index.
 */
package unnamed;

import com.microsoft.schemas.office.visio.x2012.main.impl.PagesTypeImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRPrEltImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl;

public final class XmlInsertFunction implements Function {
    public final int kind;

    public final XmlComplexContentImpl target;

    public XmlInsertFunction(final XmlComplexContentImpl target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        switch (this.kind) {
            case 0: {
                return ((CTBodyImpl)this.target).insertNewCustomXmlInsRangeStart((int)index);
            }
            case 1: {
                return ((CTEffectContainerImpl)this.target).insertNewCont((int)index);
            }
            case 2: {
                return ((CTRPrEltImpl)this.target).insertNewRFont((int)index);
            }
            default: {
                // Unlike the other branches, this one reads and does not insert. XMLBeans array
                // getters throw IndexOutOfBoundsException for an index with no element.
                return ((PagesTypeImpl)this.target).getPageArray(((Integer)index).intValue());
            }
        }
    }
}
