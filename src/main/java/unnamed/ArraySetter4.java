/*
 * Writes a value at a given index of a repeated child array in a wrapped XMLBeans object; the kind
 * code picks both the array and the value type it expects.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFileRecoveryPr;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;

public final class ArraySetter4 implements BiConsumer {
  public final int kind;
  public final XmlComplexContentImpl target;


  public ArraySetter4(XmlComplexContentImpl xmlComplexContentImpl, int i) {
    this.kind = i;
    this.target = xmlComplexContentImpl;
  }

  @Override
  public final void accept(Object objI, Object objVal) {
    // Kind 0 stores a BigInteger in a client-data element's VTEdit array, and any other kind
    // stores a file-recovery property in a workbook; the index and the value are cast without
    // checks, so wrong types throw ClassCastException.
    switch (this.kind) {
      case 0:
        CTClientDataImpl clientData = (CTClientDataImpl)target;
        clientData.setVTEditArray(((Integer)objI).intValue(), (BigInteger)objVal);
        break;
      default:
        CTWorkbookImpl workbook = (CTWorkbookImpl)target;
        workbook.setFileRecoveryPrArray(((Integer)objI).intValue(), (CTFileRecoveryPr)objVal);
        break;
    }
  }
}
