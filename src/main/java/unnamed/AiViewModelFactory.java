/*
 * Serves as one shared factory whose c method turns the requested model class into a key and
 * returns the registry wrapped for that key.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public final class AiViewModelFactory implements ViewModelProvider.Factory {
    public static final AiViewModelFactory INSTANCE = new AiViewModelFactory();

    public AiViewModelFactory() {
    }

    @Override
    public final ClosableRegistry c(ModelClass modelClass, CreationExtras creationExtras) {
        // Dereferences modelClass, so a null argument throws a NullPointerException before any key
        // is built.
        modelClass.getClass();
        return ClosableRegistries.wrap(ClassKeys.keyOf(modelClass));
    }
}
