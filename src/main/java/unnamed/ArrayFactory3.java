/*
 * Supplies arrays of STTrueFalseBlank.Enum of the requested length, for APIs that build typed
 * arrays from a size.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class ArrayFactory3 implements IntFunction {
    @Override
    public final Object apply(int i) {
        int clientDataValue = CTClientDataImpl.a;
        return new STTrueFalseBlank.Enum[i];
    }
}
