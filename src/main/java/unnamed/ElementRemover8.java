/*
 * Consumer that removes an indexed child from an XmlBeans element, with the selector fixed at
 * construction choosing which one.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;

public final class ElementRemover8 implements Consumer {
    public final int selector;
    public final XmlComplexContentImpl target;

    public ElementRemover8(XmlComplexContentImpl complexContent, int selector) {
        this.selector = selector;
        this.target = complexContent;
    }

    @Override
    public final void accept(Object selector) {
        XmlComplexContentImpl complexContent;
        // Selector 0 removes the name at the given index of a CTFontImpl and returns, and any
        // other value removes a customXmlDelRangeStart from a CTOMathImpl. A target of the wrong
        // type throws ClassCastException.
        switch (this.selector) {
            case 0: {
                complexContent = this.target;
                ((CTFontImpl)complexContent).removeName((Integer)selector);
                return;
            }
        }
        complexContent = this.target;
        ((CTOMathImpl)complexContent).removeCustomXmlDelRangeStart((Integer)selector);
    }
}
