package com.lorleto.prirelia

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidkeystore.AndroidKeyStoreStandIn
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.URI
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The start command (README, `mvn -B test -Pstart`): the host's part of launching the app. Starts
 * the local stand-in server on the port the app's APP_URL setting names, lets Robolectric create
 * the application from the manifest, takes the launcher activity through its lifecycle, and
 * leaves the screen as target/start/screen.png and its texts in target/start/screen.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private var server: Process? = null

    @Before
    fun startServer() {
        server = startLocalServer(appUrlPort())
    }

    @After
    fun stopServer() {
        server?.apply { destroy(); waitFor() }
    }

    @Test
    fun launch() {
        val activity = launchLauncherActivity()
        val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
        val root = activity.window.decorView
        File(out, "screen.png").outputStream().use { drawView(root).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = screenTexts(root)
        File(out, "screen.txt").writeText(activity.javaClass.name + "\n" + texts.joinToString("\n") + "\n")
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        check(application is MainApplication) { "the application is ${application.javaClass.name}" }
        println("start: application ${application.javaClass.name}, ${activity.javaClass.name}; screen in ${out.path}/screen.png, texts:\n" + texts.joinToString("\n"))
    }

    companion object {
        /** The port of the base URL that the manifest's APP_URL setting points at. */
        fun appUrlPort(): Int {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val url = info.metaData?.getString("APP_URL") ?: error("the manifest sets no APP_URL")
            return URI(url).port
        }

        /**
         * Starts stubs/server/server.py on the port and waits until it listens; while a server that
         * a previous test stopped still holds the port, it tries again for up to five seconds.
         */
        fun startLocalServer(port: Int): Process {
            repeat(20) {
                val process = ProcessBuilder("python3", "stubs/server/server.py", "--port", port.toString())
                    .redirectError(ProcessBuilder.Redirect.INHERIT)
                    .start()
                val line = BufferedReader(InputStreamReader(process.inputStream)).readLine()
                if (line != null && line.startsWith("listening on")) return process
                process.destroy()
                Thread.sleep(250)
            }
            error("the local server did not start")
        }

        /**
         * Creates, starts, resumes and shows the activity that the manifest marks as the launcher,
         * with the device's key store (a stand-in) in place as on a phone.
         */
        fun launchLauncherActivity(): Activity {
            AndroidKeyStoreStandIn.install()
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: error("the manifest declares no launcher activity")
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                .setup()
                .get()
            ShadowLooper.idleMainLooper()
            return activity
        }

        fun drawView(view: View): Bitmap {
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return bitmap
        }

        /** The texts on screen, in drawing order: those of views and those of Compose content. */
        fun screenTexts(view: View): List<String> {
            val texts = mutableListOf<String>()
            fun visit(node: SemanticsNode) {
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
                node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += it.text }
                node.children.forEach(::visit)
            }
            fun walk(v: View) {
                if (v.visibility != View.VISIBLE) return
                if (v is TextView && v.text.isNotEmpty()) texts += v.text.toString()
                if (v is ViewRootForTest) visit(v.semanticsOwner.unmergedRootSemanticsNode)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(view)
            return texts
        }
    }
}
