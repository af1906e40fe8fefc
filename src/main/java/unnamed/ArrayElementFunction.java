/*
 * Function whose apply reads one element through the target chosen by kind. Kind 0 calls
 * getBorderrightArray on a CTLineImpl, 1 calls getMonthLongArray on a CTRImpl and 2 calls
 * getHueArray on a CTSRgbColorImpl, each with the argument as the int index. Any other kind passes
 * the target as a File and the argument as a String to MavenPlugin.b.
 */
package unnamed;

import com.microsoft.schemas.vml.impl.CTLineImpl;

import java.io.File;
import java.io.Serializable;
import java.util.function.Function;

import org.apache.xmlbeans.impl.tool.MavenPlugin;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSRgbColorImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRImpl;

public final class ArrayElementFunction implements Function {
    public final int kind;
    public final Serializable target;

    public ArrayElementFunction(final int kind, final Serializable target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            default: {
                return MavenPlugin.b((File)this.target, (String)o);
            }
            case 1: {
                return ((CTRImpl)this.target).getMonthLongArray((int)o);
            }
            case 2: {
                return ((CTSRgbColorImpl)this.target).getHueArray((int)o);
            }
            case 0: {
                return ((CTLineImpl)this.target).getBorderrightArray((int)o);
            }
        }
    }
}
