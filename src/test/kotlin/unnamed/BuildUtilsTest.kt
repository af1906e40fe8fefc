package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildUtilsTest {
    @After
    fun forgetChannel() {
        ChannelCache.channel = null
    }

    /** An APK whose signing block carries the channel under its id (0x881155ff), then an empty ZIP. */
    private fun apkWithChannel(channel: String): File {
        val value = channel.toByteArray()
        val pairs = ByteBuffer.allocate(12 + value.size).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(4L + value.size).putInt(-2012129793).put(value).array()
        val blockSize = pairs.size + 24L
        val block = ByteBuffer.allocate(8 + pairs.size + 24).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(blockSize).put(pairs).putLong(blockSize)
            .put("APK Sig Block 42".toByteArray()).array()
        val end = ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(0x06054b50).putShort(0).putShort(0).putShort(0).putShort(0)
            .putInt(0).putInt(block.size).putShort(0).array()
        return File.createTempFile("channel", ".apk").apply { writeBytes(block + end); deleteOnExit() }
    }

    /**
     * The channel is read from the installed APK's signing block; "develop" makes a develop build,
     * which may pick another base URL, and falls back to the manifest's APP_URL while none is
     * picked (with the trailing slash the service paths are joined to).
     */
    @Test
    fun theChannelComesFromTheApkSigningBlock() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.applicationInfo.sourceDir = apkWithChannel(" develop\n").path
        ChannelCache.channel = null // the application read its own APK on create

        assertEquals("develop", getChannel(app))
        assertTrue(isDevelopBuild(app))
        assertTrue(getAppUrl(app).matches(Regex("http://127\\.0\\.0\\.1:\\d+/")))
    }

    /** An APK with no channel in a signing block takes it from its ZIP comment. */
    @Test
    fun withoutASigningBlockTheChannelComesFromTheZipComment() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val comment = "zipchannel".toByteArray()
        val end = ByteBuffer.allocate(22 + comment.size).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(0x06054b50).putShort(0).putShort(0).putShort(0).putShort(0)
            .putInt(0).putInt(0).putShort(comment.size.toShort()).put(comment).array()
        app.applicationInfo.sourceDir =
            File.createTempFile("channel", ".apk").apply { writeBytes(end); deleteOnExit() }.path
        ChannelCache.channel = null

        assertEquals("zipchannel", getChannel(app))
    }
}
