package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import viewmodel.AboutViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = AppComponentTest.ComponentApplication::class)
class AppComponentTest {
    /**
     * The application's part in the DI as BaseApplication has it (BaseApplication itself is not in
     * the build yet): Hilt's component manager building AppComponent on first use.
     */
    class ComponentApplication : Application(), GeneratedComponentManager<Any> {
        val componentManager = ApplicationComponentManager { AppComponent(ApplicationContextModule(this)) }

        override fun generatedComponent(): Any = componentManager.generatedComponent()
    }

    /** An activity on a Hilt base as the app's bases have it (none of them is in the build yet). */
    class HiltBaseActivity : ComponentActivity(), GeneratedComponentManager<Any> {
        val componentManager = ActivityComponentManager(this)

        override fun generatedComponent(): Any = componentManager.generatedComponent()
    }

    @Test
    fun receiversAndActivitiesReachTheApplicationsOneComponent() {
        val app = ApplicationProvider.getApplicationContext<ComponentApplication>()
        val component = app.generatedComponent() as AppComponent

        // A receiver's route (BaseBroadcastReceiver): the application's component, with its bindings.
        val receiverComponent = BroadcastReceiverComponentManager.generatedComponent(app) as ComponentBase
        assertSame(component, receiverComponent)
        assertSame(component.getSettings(), receiverComponent.getSettings())

        // An activity's route (the Hilt bases): its own component over the application's.
        val activity = Robolectric.buildActivity(HiltBaseActivity::class.java).setup().get()
        val activityComponent = activity.generatedComponent() as ActivityInjector
        assertSame(activity, activityComponent.activityModule.activity)
        assertSame(component, activityComponent.appComponent)

        // The Hilt bases' view model factory: a view model the graph does not bind comes from the
        // default factory, once per activity.
        val factory = DefaultViewModelFactories.getActivityFactory(activity, activity.defaultViewModelProviderFactory)
        val about = ViewModelProvider(activity, factory)[AboutViewModel::class.java]
        assertSame(about, ViewModelProvider(activity, factory)[AboutViewModel::class.java])

        // A view model the graph binds (71) is built by its view model component from the
        // application's stores.
        val history = ViewModelProvider(activity, factory)[TodoCardHistoryViewModel::class.java]
        assertSame(component.getChatRepository(), history.syncService)
    }
}
