/*
 * Function over an XMLBeans element that, depending on kind, inserts a new indexed child or reads
 * an existing one and returns it.
 */
package unnamed;

public final class XmlInsertFunction9 implements java.util.function.Function {
    // Selects which XML element type the call applies to
    public final int kind;
    public final org.apache.xmlbeans.impl.values.XmlComplexContentImpl target;

    public XmlInsertFunction9(org.apache.xmlbeans.impl.values.XmlComplexContentImpl target, int type) {
        kind = type;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        // kind 0 inserts a ProofErr element in a document body, 1 a glow in an effect container, 2
        // a custom XML insert range start in block content; any other kind returns the existing
        // custom XML move-from range end at that index in a table cell, without inserting. The
        // Integer is the position.
        switch (kind) {
            case 0:
                return ((org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBodyImpl) target).insertNewProofErr((java.lang.Integer) value);
            case 1:
                return ((org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectContainerImpl) target).insertNewGlow((java.lang.Integer) value);
            case 2:
                return ((org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl) target).insertNewCustomXmlInsRangeStart((java.lang.Integer) value);
            default:
                return ((org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTcImpl) target).getCustomXmlMoveFromRangeEndArray(((java.lang.Integer) value).intValue());
        }
    }
}
