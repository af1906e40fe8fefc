/*
 * Prepares to save a numbering part: it copies the default XML options, names the synthetic
 * document element "numbering" in the CTNumbering namespace, and opens the output stream of
 * activity.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.poi.javax.xml.namespace.QName;
import org.apache.xmlbeans.XmlOptions;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumbering;

public final class NumberingXmlWriter extends ChartModel {

    @Override
    public final void commit() throws IOException {
        XmlOptions xmlOptions = new XmlOptions(XmlTypeLoader.DEFAULT_XML_OPTIONS);
        xmlOptions.setSaveSyntheticDocumentElement(new QName(CTNumbering.type.getName().a, "numbering"));
        OutputStream e = this.activity.getOutputStream();
        try {
            throw null;
        }

        catch (Throwable th) {
            if (e != null) {
                try {
                    e.close();
                }
                catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }

    }
}
