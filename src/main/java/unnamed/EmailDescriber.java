/*
 * Adapts LoginProvider.describeEmail to a two-argument function, casting the arguments to Context
 * and UserProfile2.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function2;

public final class EmailDescriber implements Function2 {
    public EmailDescriber() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return LoginProvider.describeEmail((Context) obj, (UserProfile2) obj2);
    }
}
