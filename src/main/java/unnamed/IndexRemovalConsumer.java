/*
 * Consumer that removes one indexed child from an XMLBeans element, with kind choosing the element
 * type and child kind.
 */
package unnamed;

public final class IndexRemovalConsumer implements java.util.function.Consumer {
    // Selects which XML element type the removal applies to
    public final int kind;
    public final org.apache.xmlbeans.impl.values.XmlComplexContentImpl target;

    public IndexRemovalConsumer(org.apache.xmlbeans.impl.values.XmlComplexContentImpl target, int type) {
        kind = type;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // kind 0 casts target to the VML group and removes a clip path; any other kind casts it to
        // Word run-level content and removes a custom XML move-to range start; a mismatched target
        // throws ClassCastException.
        switch (kind) {
            case 0:
                ((com.microsoft.schemas.vml.impl.CTGroupImpl) target).removeClippath((java.lang.Integer) value);
                return;
            default:
                ((org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentRunImpl) target).removeCustomXmlMoveToRangeStart((java.lang.Integer) value);
                return;
        }
    }
}
