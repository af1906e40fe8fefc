package unnamed;

public final class EmptyXmlSchemaType extends XmlSchemaTypeBase {
    // Always fails; only the constructor taking a source is usable.
    public EmptyXmlSchemaType() {
        if (true) {
            throw null;
        }
        super(null);
    }

    /**
     * This is the only usable constructor. The source is passed straight to the base type.
     */
    public EmptyXmlSchemaType(XmlSchemaTypeSource source) {
        super(source);
    }
}
