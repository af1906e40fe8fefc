package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.account.BindEmailVerifyActivity
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/** What a bind code was sent to: a phone number or an e-mail address. */
enum class VerifyType { Email, Phone }

/**
 * The server's bind call with the address and the code (the service's own bind record,
 * UserBindRequest, carries neither yet), on the network client's signed and encrypted client.
 */
interface AccountBindService {
    @POST("prirelia/user/bind")
    suspend fun bind(@Body request: BindEmailRequest): ErrorResponse
}

/** One of the account's own calls (a Retrofit interface) on the network client's signed client. */
fun <T> accountService(context: Context, service: Class<T>): T =
    Retrofit.Builder().baseUrl(getAppUrl(context)).client(ApiClientHolder2.getInstance(context).shortClient)
        .addConverterFactory(GsonConverterFactory.create(ApiRequests.gson)).build().create(service)

/**
 * Binds the phone number or e-mail address the code was sent to; a refused or failed bind
 * throws. The account's record the server answers with is kept.
 */
suspend fun verifyEmailCode(context: Context, identity: String, code: String, type: VerifyType) {
    val client = ApiClientHolder2.getInstance(context)
    val service = accountService(context, AccountBindService::class.java)
    val info = client.getUpdatedClientInfo()
    val request = if (type == VerifyType.Phone) BindEmailRequest(info, identity, null, code) else BindEmailRequest(info, null, identity, code)
    val response = service.bind(request)
    if (response.code != StatusCode.CODE_0.code) throw IllegalStateException(response.desc)
    val answer = ApiRequests.callWithDefaults(response, BindResponse::class.java, client.cachedId)
    if (answer == null || answer.status != AccountBindResult.SUCCESS.value) throw IllegalStateException(response.desc)
    answer.profile?.let { ConfigManager.getInstance(context).setProfile(it) }
}

/**
 * Sends a bind code to the phone number or e-mail address (the service's bind-code call) and
 * gives the wait before another code may be asked for, in milliseconds; a refused request throws.
 */
suspend fun fetchNextInterval(context: Context, identity: String, type: VerifyType): Long {
    val client = ApiClientHolder2.getInstance(context)
    val request = TypedIdentifierNode(client.getUpdatedClientInfo(), type.name.lowercase(), identity)
    val response = client.getConfigStore().bindUserCode(request)
    if (response.code != StatusCode.CODE_0.code) throw IllegalStateException(response.desc)
    val answer = ApiRequests.callWithDefaults(response, LoginCodeResponse::class.java, client.cachedId)
    return answer?.nextInterval ?: throw IllegalStateException(response.desc)
}

/** The e-mail bind's code page: the code sent to [identity], checked with Verify. */
@Composable
fun BindEmailVerifyContent(identity: String, activity: BindEmailVerifyActivity) {
    val code = remember { mutableStateOf("") }
    val failed = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        ActionRow(title = stringResource(R.string.back), onClick = { activity.finish() })
        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            Text(stringResource(R.string.bind_code_sent_to, identity))
            Spacer(modifier = Modifier.height(20.dp))
            OutlinedTextField(
                value = code.value,
                onValueChange = { code.value = it; failed.value = false },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.bind_code)) },
                singleLine = true,
            )
            if (failed.value) Text(stringResource(R.string.bind_code_wrong))
            Spacer(modifier = Modifier.height(20.dp))
            Button(
                onClick = { scope.launch { BindEmailVerifyActivity.EmailCodeVerifier(activity, identity, code.value.trim(), failed).verify(this) } },
                enabled = code.value.isNotBlank(),
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.bind_verify))
            }
        }
    }
}
