package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

/**
 * Creates STTrueFalseBlank.Enum arrays of the requested length, in the shape toArray(IntFunction)
 * expects.
 */
public final class EnumArrayFactory implements IntFunction {
    @Override
    public final Object apply(int i) {
        // Reads a static field of CTClientDataImpl; the value itself is not used
        int ignored = CTClientDataImpl.a;
        return new STTrueFalseBlank.Enum[i];
    }
}
