package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.apache.xmlbeans.XmlString;

public final class XmlStringArrayFactory5 implements IntFunction {
    @Override // java.util.function.IntFunction
    public final Object apply(int i10) {
        // reading the static field initializes CTClientDataImpl; the value is not used
        int clientDataField = CTClientDataImpl.a;
        // Returns an array of the requested length whose elements are all null.
        return new XmlString[i10];
    }
}
