/*
 * Callback interface taking a category, an action, Bundle extras and a long value.
 */
package unnamed;

import android.os.Bundle;

public interface ga30 {

    void a(String category, String action, Bundle extras, long value);
}
