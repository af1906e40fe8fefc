/*
 * Adapts several removal calls to one Consumer, and kind picks the call: 0 removes a page, 1 a
 * bottom border and 2 a choice at the given index, while any other kind passes the zip file and
 * the argument to ZipFile.a.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;
import com.microsoft.schemas.vml.impl.CTRoundRectImpl;

import java.util.function.Consumer;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RealGroupImpl;

public final class RemoveAction implements Consumer {
    public final int kind;
    public final Object target;

    public RemoveAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object i) {
        // For kinds 0 to 2 the argument must be an Integer index, and for the default kind a
        // ZipArchiveEntry, or the cast throws.
        switch (kind) {
            case 0:
                ((CTClientDataImpl)target).removePage(((Integer)i).intValue());
                break;
            case 1:
                ((CTRoundRectImpl)target).removeBorderbottom(((Integer)i).intValue());
                break;
            case 2:
                ((RealGroupImpl)target).removeChoice(((Integer)i).intValue());
                break;
            default:
                ZipFile.a((ZipFile)target, (ZipArchiveEntry)i);
                break;
        }
    }
}
