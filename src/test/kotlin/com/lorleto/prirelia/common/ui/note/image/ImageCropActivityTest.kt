package com.lorleto.prirelia.common.ui.note.image

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.lorleto.prirelia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.CroppedBitmapHolder
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageCropActivityTest {
    /** Runs the main looper until the condition holds (the cropper loads and crops off the main thread). */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun aPickedImageIsCroppedAndHandedBack() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val image = File(context.cacheDir, "picked.png")
        image.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        CroppedBitmapHolder.bitmap.value = null
        // The host has no GL driver for the cropper to ask its largest texture: it gets the size
        // its own fallback uses, which it keeps once found.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        // As the screens that pick an image open it: the image's uri in the "imageUri" extra.
        val intent = Intent(context, ImageCropActivity::class.java).putExtra("imageUri", Uri.fromFile(image).toString())
        val activity = Robolectric.buildActivity(ImageCropActivity::class.java, intent).setup().get()
        val save = activity.findViewById<android.view.View>(R.id.save_button)!!
        waitFor { save.isEnabled }
        assertTrue("the image loads and enables saving", save.isEnabled)

        save.performClick()
        waitFor { CroppedBitmapHolder.bitmap.value != null }
        val cropped = CroppedBitmapHolder.bitmap.value!!
        assertEquals(40, cropped.width)
        assertTrue(activity.isFinishing)
    }
}
