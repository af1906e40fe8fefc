/*
 * Writes a spreadsheet shared-strings part: the constructor prepares an SstDocument with an sst
 * root, and save serializes it to the output stream opened from the inherited activity field.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.apache.xmlbeans.XmlOptions;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSst;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.SstDocument;

public final class SharedStringsWriter extends ChartModel implements Closeable {
    public final ArrayList sharedStrings;
    public final SstDocument sstDocument;

    static {
        XmlOptions xmlOptions = new XmlOptions();
        xmlOptions.setSaveInner();
        xmlOptions.setSaveAggressiveNamespaces();
        xmlOptions.setUseDefaultNamespace(true);
        xmlOptions.setSaveImplicitNamespaces(Collections.singletonMap("", "http://schemas.openxmlformats.org/spreadsheetml/2006/main"));
    }

    public SharedStringsWriter() {
        ArrayList arrayList = new ArrayList();
        this.sharedStrings = arrayList;
        new HashMap();
        SstDocument newInstance = SstDocument.Factory.newInstance();
        // addNewSst creates the root element so that getSst in save finds one.
        newInstance.addNewSst();
        this.sstDocument = newInstance;
    }

    @Override
    public final void save() throws IOException {
        OutputStream outputStream = this.activity.openOutputStream();
        try {
            // Save options start from a copy of SaveOptions.DEFAULT_OPTIONS, and the CDATA length
            // and entity-count thresholds are set on that copy only.
            XmlOptions xmlOptions = new XmlOptions(SaveOptions.DEFAULT_OPTIONS);
            xmlOptions.setSaveCDataLengthThreshold(1000000);
            xmlOptions.setSaveCDataEntityCountThreshold(-1);

            CTSst sst = this.sstDocument.getSst();
            // Both counts are written as 0 on every save, whatever sharedStrings holds.
            sst.setCount(0);
            sst.setUniqueCount(0);

            this.sstDocument.save(outputStream, xmlOptions);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
            }
        }
        // On success the stream is closed here, and an IOException from close propagates to the
        // caller.
        if (outputStream != null) {
            outputStream.close();
        }
    }

    @Override
    public final void close() throws IOException {
    }
}
