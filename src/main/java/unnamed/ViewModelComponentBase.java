package unnamed;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Provider;

/**
 * A view model component's type (the first commit lacks it; written from ViewModelFactories, its
 * one implementation): Hilt's view model factory reads the view models it binds (b) and the
 * assisted ones (a) through it.
 */
public abstract class ViewModelComponentBase implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    public abstract Map<Class<?>, Object> a();

    public abstract Map<Class<?>, Provider<ViewModel>> b();

    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        return b();
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return a();
    }
}
