/*
 * Array constructor for toArray(IntFunction) style calls, giving an STTrueFalseBlank array of the
 * requested length.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class TrueFalseBlankArrayFactory11 implements IntFunction {
    @Override
    public final Object apply(int i) {
        int i2 = CTClientDataImpl.a;
        return new STTrueFalseBlank[i];
    }
}
