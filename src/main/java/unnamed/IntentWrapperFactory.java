/*
 * Wraps an Intent in an IntentWrapper paired with an option map built from no options.
 */
package unnamed;

import android.content.Intent;

public final class IntentWrapperFactory {
    public static IntentWrapper create(Intent intent) {
        OptionMap options = OptionMaps.of(new Options.Option[0]);
        return new IntentWrapper(intent, options);
    }
}
