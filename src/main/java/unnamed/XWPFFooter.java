/*
 * Saves its XML object to the stream from a_4.e(), using the options from o2p.a and a synthetic
 * root element named ftr in the namespace of CTNumbering's type.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.poi.javax.xml.namespace.QName;
import org.apache.xmlbeans.XmlOptions;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumbering;

public final class XWPFFooter extends o9z {
    @Override
    public final void D() throws IOException {
        XmlOptions saveOptions = new XmlOptions(o2p.a);
        saveOptions.setSaveSyntheticDocumentElement(new QName(CTNumbering.type.getName().a, "ftr"));
        OutputStream outputStream = a_4.e();
        // If saving fails, the stream is closed and any close error is added as suppressed, so the
        // original exception propagates; on success, the stream is closed after saving.
        try {
            i.save(outputStream, saveOptions);
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        if (outputStream != null) {
            outputStream.close();
        }
    }
}
