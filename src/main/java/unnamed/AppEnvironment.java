/*
 * Abstract source of an Android Context and a ComponentFactory returned by getDispatchers.
 */
package unnamed;

import android.content.Context;

public abstract class AppEnvironment {
    public abstract Context getContext();
    public abstract ComponentFactory getDispatchers();
}
