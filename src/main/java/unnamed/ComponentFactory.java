/*
 * Contract for factories that build a component from a Context and name the factory classes that
 * component depends on.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ComponentFactory<T> {
    T create(Context context);

    List<Class<? extends ComponentFactory<?>>> getDependencies();
}
