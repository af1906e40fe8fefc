/*
 * Serializes a CTSettings document to the stream returned by e() on the inherited activity field,
 * wrapping it in a synthetic element named settings.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.poi.javax.xml.namespace.QName;
import org.apache.xmlbeans.XmlOptions;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSettings;

public final class SettingsWriter extends ChartModel {
    public final CTSettings settings = CTSettings.Factory.newInstance();

    public final void D() throws IOException {
        if (this.settings != null) {
            XmlOptions xmlOptions = new XmlOptions(SaveOptions.a);
            // The element's namespace is taken from the a field of the CTSettings type's name, and
            // its local part is settings.
            xmlOptions.setSaveSyntheticDocumentElement(new QName(CTSettings.type.getName().a, "settings"));
            OutputStream e = this.activity.e();
            // The stream is closed on both paths. If saving throws, any close error is added as
            // suppressed and the original is rethrown. On success, close runs afterwards and its
            // own IOException propagates.
            try {
                this.settings.save(e, xmlOptions);
            } catch (Throwable th) {
                if (e != null) {
                    try {
                        e.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            if (e != null) {
                e.close();
            }
            return;
        }
        CoroutineErrors.a("Unable to write out settings that were never read in!");
    }
}
