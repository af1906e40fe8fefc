/*
 * Array generator for toArray-style calls: apply(n) returns a new STTrueFalseBlank array of length
 * n with every slot null.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class TrueFalseBlankArrayGenerator implements IntFunction {
    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        int clientDataInit = CTClientDataImpl.a;
        return new STTrueFalseBlank[i];
    }
}
