package unnamed;

public final class EmptyXmlSchemaType extends XmlSchemaTypeBase {
    // Always fails; only the constructor taking a source is usable.
    public EmptyXmlSchemaType() {
        super(null);
        if (true) {
            throw null;
        }
    }

    /**
     * This is the only usable constructor. The source is passed straight to the base type.
     */
    public EmptyXmlSchemaType(XmlSchemaTypeSource source) {
        super(source);
    }
}
