package unnamed

import androidx.compose.runtime.mutableStateOf
import com.lorleto.prirelia.R
import kotlinx.coroutines.CompletableDeferred
import retrofit2.http.Body
import retrofit2.http.POST

/** A way to sign in that an account can have bound, by the binding's type on the server. */
enum class AccountProvider(val type: String, val label: Int) {
    Email("email", R.string.account_email),
    Phone("phone", R.string.account_phone),
    WeChat("wechat", R.string.account_wechat),
    Google("google", R.string.account_google),
    Apple("apple", R.string.account_apple),
    Microsoft("microsoft", R.string.account_microsoft),
}

/** A confirm dialog that a coroutine shows and waits on: [await] gives the user's answer. */
class ConfirmDialogState {
    val visible = mutableStateOf(false)
    private var pending: CompletableDeferred<Boolean>? = null

    suspend fun await(): Boolean {
        val answer = CompletableDeferred<Boolean>()
        pending = answer
        visible.value = true
        return try {
            answer.await()
        } finally {
            visible.value = false
        }
    }

    fun answer(confirmed: Boolean) {
        pending?.complete(confirmed)
    }
}

/** Binds a third-party account by its sign-in token, or drops a binding (no token), by type. */
class ProviderBindRequest(clientInfo: ClientInfo, val type: String, val token: String?) : ApiClientHolder(clientInfo)

/** The server's bind and unbind calls for a login method (on the signed client, as AccountBindService). */
interface AccountProviderService {
    @POST("prirelia/user/bind")
    suspend fun bind(@Body request: ProviderBindRequest): ErrorResponse

    @POST("prirelia/user/unbind")
    suspend fun unbind(@Body request: ProviderBindRequest): ErrorResponse
}
