/*
 * Creates an STTrueFalseBlank array of the requested length with every element null, for APIs that
 * take an IntFunction array constructor.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class BlankArrayGenerator
implements IntFunction {
    @Override
    public final Object apply(int size) {
        int ignored = CTClientDataImpl.a;
        return new STTrueFalseBlank[size];
    }
}
