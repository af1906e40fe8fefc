package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * Function whose kind selects its mapping: kind 0 unwraps a ValueCarrier to its value, and any
 * other kind wraps a Map in a MapView.
 */
public final class ValueWrapperFunction implements Function1 {

  public final int kind;

  public ValueWrapperFunction(int n) {
    this.kind = n;
  }

  @Override
  public final Object invoke(Object object) {
    switch (this.kind) {
      default: {
        return new MapView((Map)object);
      }
      case 0: 
    }
    ValueCarrier carrier = (ValueCarrier)object;
    return carrier.value;
  }
}
