/*
 * Sends each accepted value to one of three calls on the stored target, chosen by kind: 0 applies
 * a String to a property entry, 1 passes an Integer to a spreadsheet client-data remove, and every
 * other kind passes an Integer to a footnote remove.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFtnEdnImpl;

public final class DispatchingConsumer implements Consumer {
  public final int kind;

  public final Object target;

  public DispatchingConsumer(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void accept(Object value) {
      // A target or value of the wrong type for its kind fails with ClassCastException only when
      // accept runs, not at construction.
      switch(kind) {
        case 0: PropertyDefinitions.Entry.apply((PropertyDefinitions.Entry)target, (String)value); break;
        case 1: ((CTClientDataImpl)target).removeNoThreeD2((Integer)value); break;
    default:  ((CTFtnEdnImpl)target).removeTbl((Integer)value);break;
      }
  }
}
