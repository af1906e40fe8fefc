package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Produces the single-entry map "granted" mapped to the stored flag each time it is invoked.
 */
public final class GrantedResultProvider implements ThunkCallback {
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
