package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.prirelia.ring.RingInRange
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceConnectionHistoryRecorderTest {
    @Test
    fun theRingsConnectionIsRecordedForTheSignedInUser() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        ConfigManager.getInstance(context).uid = "user-1"
        val ring = RingInRange()
        val component = (context as BaseApplication).generatedComponent() as AppComponent
        val manager = component.authProvider.get()
        val store = component.keyProvider.get()
        component.editorProvider.get().start()

        manager.startScan()
        while (manager.scanResults.isEmpty()) Thread.sleep(10)
        ring.whileConnecting { runBlocking { manager.connectScannedDevice(manager.scanResults.single()) } }

        runBlocking {
            withTimeout(20_000) {
                while (DeviceConnectionEventsJob(store, ring.address.lowercase())().none { it.kind == ConnectionKind.CONNECTED }) delay(20)
            }
        }
    }
}
