package unnamed

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShareUtilsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** The copy action puts its message on the clipboard under the app's name and says so. */
    @Test
    fun theCopyActionPutsTheMessageOnTheClipboard() {
        ToastMessageAction(context, "the message").invoke()

        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(context.getString(com.lorleto.prirelia.R.string.app_name), clip.description.label)
        assertEquals("the message", clip.getItemAt(0).text)
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
    }

    /** The exported log zip goes to a share chooser as a zip stream through the app's file provider. */
    @Test
    fun theLogZipIsSharedThroughTheFileProvider() = runBlocking {
        val zip = File(ExternalStorageDirs.getExternalSubdir(context, "Logs"), "logs.zip").apply { writeText("zip") }
        // The log export shares from a screen, so an activity starts the chooser.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShareLogFileCoroutine(activity, zip, null).invokeSuspend(Unit)

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/zip", send.type)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.lorleto.prirelia.provider", uri.authority)
        assertEquals("zip", context.contentResolver.openInputStream(uri)!!.bufferedReader().readText())
    }
}
