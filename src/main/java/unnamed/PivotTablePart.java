/*
 * Holds a pivot table definition and saves it as XML to the stream that activity opens.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.poi.javax.xml.namespace.QName;
import org.apache.xmlbeans.XmlOptions;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPivotTableDefinition;

public final class PivotTablePart extends ChartModel {

    public final CTPivotTableDefinition pivotTable = CTPivotTableDefinition.Factory.newInstance();

    public PivotTablePart() {
        new PivotFieldAccessor();
        new PivotFieldMutator();
        new PivotFieldLookup();
    }

    @Override
    public final void save() throws IOException {
        final XmlOptions options = new XmlOptions(XmlDefaults.DEFAULT_OPTIONS);
        // Copies the default options and wraps the saved fragment in a pivotTableDefinition
        // element in the definition type's namespace.
        options.setSaveSyntheticDocumentElement(new QName(CTPivotTableDefinition.type.getName().namespaceURI, "pivotTableDefinition"));
        // try-with-resources closes the stream even when save throws.
        try (final OutputStream out = activity.openOutputStream()) {
            pivotTable.save(out, options);
        }
    }
}
