/*
 * Returns a one-entry immutable map whose "granted" key holds the boolean given at construction.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class GrantedResultProvider implements Function0 {
  public final boolean granted;

  public GrantedResultProvider(boolean granted) {
    this.granted = granted;
  }

  @Override 
  public final Object invoke() {
    Map result = Collections.singletonMap("granted", granted);
    return result;
  }
}
