/*
 * Function adapter over an XmlBeans element, in which the selector fixed at construction picks the
 * indexed operation that apply runs on the stored target.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTParaRPrImpl;

public final class ElementMapper2 implements Function {
    public final int selector;
    public final XmlComplexContentImpl target;

    public ElementMapper2(XmlComplexContentImpl complexContent, int selector) {
        this.selector = selector;
        this.target = complexContent;
    }

    @Override
    public final Object apply(Object selector) {
        XmlComplexContentImpl complexContent;
        XmlComplexContentImpl complexContent2;
        // Selector 0 reads the script text entry at the given index of a CTClientDataImpl, and any
        // other value inserts a new shd element at that index of a CTParaRPrImpl. A target of the
        // wrong type throws ClassCastException.
        switch (this.selector) {
            case 0:
                complexContent2 = this.target;
                return ((CTClientDataImpl)complexContent2).getScriptTextArray(((Integer)selector).intValue());
            default:
                complexContent = this.target;
                return ((CTParaRPrImpl)complexContent).insertNewShd((Integer)selector);
        }
    }
}
