/*
 * Loads the extended and custom properties of an Office Open XML package into XmlBeans documents.
 * For each kind, it looks up the package relationships of that type. With exactly one, it parses
 * the target part. Otherwise, or when that part is not found, it starts from a copy of an empty
 * template built once in the static block. Parse and I/O errors propagate out of the constructor,
 * so no half-built loader is returned.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.xmlbeans.XmlException;
import org.openxmlformats.schemas.officeDocument.x2006.extendedProperties.PropertiesDocument;

public final class OfficePropertiesLoader {
    /**
     * Empty documents holding only a root properties element; callers get copies, so their edits
     * never reach these shared templates.
     */
    public static final PropertiesDocument EXTENDED_PROPERTIES_TEMPLATE;
    public static final org.openxmlformats.schemas.officeDocument.x2006.customProperties.PropertiesDocument CUSTOM_PROPERTIES_TEMPLATE;
    public final DocumentPackage opcPackage;

    /**
     * Null when the package lacks exactly one extended-properties relationship or when its part is
     * not found.
     */
    public DocumentPart extendedPropsPart;
    public final ExtendedPropertiesHolder extendedProps;

    /**
     * Null on the same terms as extendedPropsPart, for the custom-properties relationship.
     */
    public DocumentPart customPropsPart;
    public final CustomPropertiesHolder customProps;

    static {
        PropertiesDocument extendedTemplate = PropertiesDocument.Factory.newInstance();
        extendedTemplate.addNewProperties();
        EXTENDED_PROPERTIES_TEMPLATE = extendedTemplate;
        org.openxmlformats.schemas.officeDocument.x2006.customProperties.PropertiesDocument customTemplate = org.openxmlformats.schemas.officeDocument.x2006.customProperties.PropertiesDocument.Factory.newInstance();
        customTemplate.addNewProperties();
        CUSTOM_PROPERTIES_TEMPLATE = customTemplate;
    }

    public OfficePropertiesLoader(OfficePackage opcPackage) throws IOException, InvalidPackageException, XmlException {
        this.opcPackage = opcPackage;
        opcPackage.getPackageProperties();
        RelationshipList rels = opcPackage.getRelationshipsByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties");
        // Zero relationships, or two or more, both fall back to a template copy; only the case of
        // exactly one reads a part.
        if (rels.relationships.size() == 1) {
            this.extendedPropsPart = opcPackage.getPart(rels.firstRelationship());
            DocumentPart part = this.extendedPropsPart;
            if (part == null) {
                this.extendedProps = new ExtendedPropertiesHolder((PropertiesDocument) EXTENDED_PROPERTIES_TEMPLATE.copy());
            } else {
                // The stream is closed even when parsing throws, and that exception then leaves
                // the constructor.
                try (InputStream stream = part.getInputStream()) {
                    PropertiesDocument document = PropertiesDocument.Factory.parse(stream, SaveOptions.DEFAULT);
                    this.extendedProps = new ExtendedPropertiesHolder(document);
                }
            }
        } else {
            this.extendedPropsPart = null;
            this.extendedProps = new ExtendedPropertiesHolder((PropertiesDocument) EXTENDED_PROPERTIES_TEMPLATE.copy());
        }
        RelationshipList rels2 = opcPackage.getRelationshipsByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/custom-properties");
        if (rels2.relationships.size() == 1) {
            this.customPropsPart = opcPackage.getPart(rels2.firstRelationship());
            DocumentPart part2 = this.customPropsPart;
            if (part2 == null) {
                this.customProps = new CustomPropertiesHolder((org.openxmlformats.schemas.officeDocument.x2006.customProperties.PropertiesDocument) CUSTOM_PROPERTIES_TEMPLATE.copy());
                // Returning here, and after the try below, keeps control from reaching the
                // fallback at the end, which would assign the final customProps a second time.
                return;
            }
            try (InputStream stream2 = part2.getInputStream()) {
                org.openxmlformats.schemas.officeDocument.x2006.customProperties.PropertiesDocument document2 = org.openxmlformats.schemas.officeDocument.x2006.customProperties.PropertiesDocument.Factory.parse(stream2, SaveOptions.DEFAULT);
                this.customProps = new CustomPropertiesHolder(document2);
            }
            return;
        }
        this.customPropsPart = null;
        this.customProps = new CustomPropertiesHolder((org.openxmlformats.schemas.officeDocument.x2006.customProperties.PropertiesDocument) CUSTOM_PROPERTIES_TEMPLATE.copy());
    }

    /**
     * Holds either the parsed extended-properties document or a fresh template copy.
     */
    public static final class ExtendedPropertiesHolder {
        public final PropertiesDocument document;

        public ExtendedPropertiesHolder(PropertiesDocument document) {
            this.document = document;
        }
    }

    public static final class CustomPropertiesHolder {
        public final org.openxmlformats.schemas.officeDocument.x2006.customProperties.PropertiesDocument document;

        public CustomPropertiesHolder(org.openxmlformats.schemas.officeDocument.x2006.customProperties.PropertiesDocument document) {
            this.document = document;
        }
    }
}
