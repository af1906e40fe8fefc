package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

/**
 * An array constructor for STTrueFalseBlank: given a size, it returns a new array of that length
 * with every slot null.
 */
public final class TrueFalseBlankArrayFactory3 implements IntFunction {
    @Override
    public final Object apply(int size) {
        int ignored = CTClientDataImpl.a;
        return new STTrueFalseBlank[size];
    }
}
