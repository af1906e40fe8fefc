/*
 * Starts a request for one registered key through the owning registry. The key is looked up in the
 * registry's map b_3 to get its request code, then recorded in list d. The request code, contract
 * and input are then passed to registry.b.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityResultLauncherImpl extends vi<Object> {
  public final ii<Object, Object> contract;
  public final String key;
  public final aj launcherOwner;

  public ActivityResultLauncherImpl(aj registry, String str, ii<Object, Object> contract) {
    this.launcherOwner = registry;
    this.key = str;
    this.contract = contract;
  }

  @Override
  public final void a(Object input) {
    aj registry = this.launcherOwner;
    ArrayList launchedKeys = registry.d;
    LinkedHashMap keyToRequestCode = registry.b_3;
    String str = this.key;
    Object obj = keyToRequestCode.get(str);
    ii<Object, Object> contract = this.contract;
    // A null lookup means the key has no request code in b_3.
    if (obj != null) {
      int requestCode = ((Number) obj).intValue();
      launchedKeys.add(str);
      try {
        registry.b(requestCode, contract, input);
      } catch (Exception e) {
        launchedKeys.remove(str);
        throw e;
      }
    } else {
      // Launch is refused with this message when the key was never given a request code.
      ErrorMessages.fail("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", input,
          ". You must ensure the ActivityResultLauncher is registered before calling launch().");
    }
  }
}
