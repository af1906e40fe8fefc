package unnamed

import android.util.Base64
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiRequestsTest {
    /**
     * A body the app encrypts with the session key (as its signature interceptor sends it) is what
     * a server answer carries back in data: decoded with the same key, it is the sign-in record.
     */
    @Test
    fun aPayloadEncryptedWithTheKeyDecodesIntoTheRecord() = runBlocking {
        val key = Base64.encodeToString(ByteArray(32) { it.toByte() }, Base64.NO_WRAP)
        val json = """{"token":"t-1","isNew":true,"profile":{"uid":"u-1","email":"a@b.c"}}"""
        val (plain, encrypted) = ApiRequests.encryptRequestBody(key, json.toRequestBody("application/json".toMediaType()))
        assertEquals(json, plain)
        assertNotEquals(json, encrypted)

        val answer = ErrorResponse(StatusCode.CODE_0.code, "", encrypted)
        val login = ApiRequests.callWithDefaults(answer, LoginResponse::class.java, key) as LoginResponse
        assertEquals("t-1", login.token)
        assertEquals("u-1", login.profile?.uid)
        assertEquals(true, login.isNew)
    }

    /** The server sends flags as numbers; a nullable one reads as the number says, as a plain one does. */
    @Test
    fun aNullableFlagSentAsANumberDecodes() {
        val account = ApiRequests.gson.fromJson("""{"provider":"google","needsReconnect":1}""", CalendarAccountInfo::class.java)
        assertEquals(true, account.needsReconnect)
    }
}
