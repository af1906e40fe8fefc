/*
 * File filter whose accept decision is left entirely to XsbDumper.a.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

import org.apache.xmlbeans.impl.tool.XsbDumper;

public final class XmlBeansFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return XsbDumper.a(file);
    }
}
