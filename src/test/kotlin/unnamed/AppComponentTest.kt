package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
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

    @Test
    fun receiversAndActivitiesReachTheApplicationsOneComponent() {
        val app = ApplicationProvider.getApplicationContext<ComponentApplication>()
        val component = app.generatedComponent() as AppComponent

        // A receiver's route (BaseBroadcastReceiver): the application's component, with its bindings.
        val receiverComponent = BroadcastReceiverComponentManager.generatedComponent(app) as ComponentBase
        assertSame(component, receiverComponent)
        assertSame(component.getSettings(), receiverComponent.getSettings())

        // An activity's route (the Hilt bases): its own component over the application's.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val activityComponent = ActivityComponentManager(activity).generatedComponent() as ActivityInjector
        assertSame(activity, activityComponent.activityModule.activity)
        assertSame(component, activityComponent.appComponent)
    }
}
