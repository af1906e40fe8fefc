/*
 * Array factory for STTrueFalseBlank.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class StrictArrayFactory implements IntFunction {
    @Override // java.util.function.IntFunction
    public Object apply(int i) {
        int ignored = CTClientDataImpl.a;
        return new STTrueFalseBlank[i];
    }
}
