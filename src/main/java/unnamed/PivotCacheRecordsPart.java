/*
 * Holds a pivot cache records XML bean and writes it to the package part's output stream. The root
 * element is named pivotCacheRecords in the namespace taken from the bean's schema type.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.poi.javax.xml.namespace.QName;
import org.apache.xmlbeans.XmlOptions;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPivotCacheRecords;

public final class PivotCacheRecordsPart extends ChartModel {
    public final CTPivotCacheRecords pivotCacheRecords = CTPivotCacheRecords.Factory.newInstance();

    public PivotCacheRecordsPart() {
    }

    @Override
    public final void write() throws IOException {
        OutputStream out = packagePart.getOutputStream();

        try {
            XmlOptions opt = new XmlOptions(o2p.a);
            opt.setSaveSyntheticDocumentElement(new QName(CTPivotCacheRecords.type.getName().a, "pivotCacheRecords"));
            this.pivotCacheRecords.save(out, opt);
        } catch (Throwable error) {
            if (out != null) {
                try {
                    out.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
            }

            throw error;
        }

        if (out != null) {
            out.close();
        }
    }
}
