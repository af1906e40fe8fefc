/*
 * Writes a theme XML document to the output stream opened through the inherited activity field. At
 * construction the document already holds a theme with an empty elements container.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.openxmlformats.schemas.drawingml.x2006.main.ThemeDocument;

public final class ThemeXmlWriter extends ChartModel {
    public final ThemeDocument themeDocument = ThemeDocument.Factory.newInstance();

    public ThemeXmlWriter() {
        themeDocument.addNewTheme().addNewThemeElements();
    }

    @Override
    public void writeTo() throws IOException {
        OutputStream out = this.activity.openOutputStream();
        try {
            themeDocument.save(out, SaveOptions.DEFAULT);
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                if (out != null) {
                    try {
                        out.close();
                    } catch (Throwable th3) {
                        th.addSuppressed(th3);
                    }
                }
                throw th2;
            }
        }
        // On success the stream is closed only after the save has completed.
        if (out != null) {
            out.close();
        }
    }
}
