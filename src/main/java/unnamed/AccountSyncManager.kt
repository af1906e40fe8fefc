/*
 * Makes the signed-in account's server-side changes: binding an email by code, binding or
 * unbinding third-party sign-ins, and replacing the avatar. Each network call gets a client from
 * ApiClientHolder2 and builds its request from the client's updated info. Replies are checked
 * against StatusCode.CODE_0, and the email calls then decode a BindResponse whose status decides
 * the outcome. After a change succeeds, fetchUserInfo asks the repository for the profile again so
 * the account's record catches up. Both avatar paths need the uid from ConfigManager and give up
 * without it.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.lorleto.prirelia.util.WxUtils
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import com.lorleto.prirelia.R

class AccountSyncManager(
    private val application: Application,
    val accountRepository: UserRepository
) : BaseViewModel(application) {
    val preferences = ConfigManager.getInstance(application).profileFlow

    /** Where the profile screen saves the name the user types (SaveProfileCoroutine). */
    val profileService = ProfileService(accountRepository)

    /**
     * Returns true only when the decoded status is SUCCESS; a missing response, a non-zero code, a
     * body that can't be decoded and every other status all throw RuntimeException, so a caller
     * only tells success from an exception.
     */
    suspend fun verifyEmailCode(code: String, account: EmailAccount): Boolean {
        val client = ApiClientHolder2.getInstance(application)
        val request = BindEmailRequest(client.getUpdatedClientInfo(), null, account.email, code)
        val result = ApiManager.bindEmail(client.getConfigStore(), request)
        // Only the response half of the unwrapped result is used; the second component is dropped.
        val (response, _) = unwrapResult(result)
        if (response == null || response.code != StatusCode.CODE_0.code) {
            throw RuntimeException()
        }
        return when (
            ApiRequests.callWithDefaults(response, BindResponse::class.java, client.cachedId)?.status
                ?: throw RuntimeException()
        ) {
            AccountBindResult.SUCCESS.value -> true
            AccountBindResult.ERROR.value -> throw RuntimeException()
            AccountBindResult.CODE_MISMATCH.value -> throw RuntimeException()
            AccountBindResult.EMAIL_UNAVAILABLE.value -> throw RuntimeException()
            else -> throw RuntimeException()
        }
    }

    /**
     * Shows a non-cancelable dialog for the whole upload, with a one-second pause before it and
     * another after a successful refresh; with no pending bitmap it returns at once, showing
     * nothing.
     */
    suspend fun backupWithProgress(activity: Activity) {
        val bitmap = PendingBitmapHolder.value ?: return
        // runBlocking on Dispatchers.Main builds the dialog on the main thread and blocks this
        // coroutine's thread until that is done.
        val dialog: AlertDialog = runBlocking(Dispatchers.Main) {
            AlertDialog.Builder(activity).setCancelable(false).create()
        }
        // Stays false unless the image was saved; the toast below is shown only then
        var succeeded = false
        try {
            runBlocking(Dispatchers.Main) {
                dialog.show()
            }
            delay(1000)

            val userId = ConfigManager.getInstance(application).uid()
            // A missing uid counts as a failed save, so no refresh and no toast follow.
            val saved = if (userId == null) false else accountRepository.uploadAvatar(userId, bitmap)
            if (saved) {
                fetchUserInfo()
                delay(1000)
                succeeded = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The pending bitmap is cleared on every exit, success or failure, so a later call
            // won't upload the same image again.
            PendingBitmapHolder.value = null
            runBlocking(Dispatchers.Main) { dialog.dismiss() }
        }
        if (succeeded) {
            ToastHelper.show(activity, R.string.text_cast_finish)
        }
    }


    /** The account's record again from the server (the details page's refresh on resume). */
    suspend fun loadUserInfo(context: Context) {
        fetchUserInfo()
    }

    /** The account's bindings come with its record: fetched again with it. */
    suspend fun loadBindings() {
        fetchUserInfo()
    }

    /** The picked picture becomes the account's avatar on the server; the record is fetched again. */
    suspend fun uploadAvatar(uri: Uri) {
        // Ends quietly when there is no uid or the Uri can't be opened or decoded; the refresh
        // runs only when the repository reports success.
        val uid = ConfigManager.getInstance(application).uid() ?: return
        val bitmap = application.contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream) ?: return
        if (accountRepository.uploadAvatar(uid, bitmap)) fetchUserInfo()
    }

    /** Binds the WeChat account that WeChat signs in (it tells the user when it can't). */
    suspend fun bindWeChat(activity: Activity) {
        // The callback binds only when the payload carries a code, but reloads bindings either
        // way.
        WxUtils.requestWxLogin(activity) { payload ->
            payload.code?.let { bindAccount(it, AccountProvider.WeChat) }
            loadBindings()
        }
    }

    /** Binds a third-party account by the token its sign-in gave; a refusal throws. */
    suspend fun bindAccount(token: String, provider: AccountProvider) = changeBinding(provider, token)

    /** Drops a way to sign in from the account; a refusal throws. */
    suspend fun unbind(provider: AccountProvider) = changeBinding(provider, null)

    private suspend fun changeBinding(provider: AccountProvider, token: String?) {
        val client = ApiClientHolder2.getInstance(application)
        val service = accountService(application, AccountProviderService::class.java)
        val request = ProviderBindRequest(client.getUpdatedClientInfo(), provider.type, token)
        // A null token chooses unbind; any token chooses bind.
        val response = if (token == null) service.unbind(request) else service.bind(request)
        // The server's desc becomes the exception message.
        if (response.code != StatusCode.CODE_0.code) throw IllegalStateException(response.desc)
    }

    suspend fun fetchUserInfo() {
        accountRepository.requestUserProfile()
    }

    /**
     * Returns Unit on SUCCESS and null after a toast when the request fails or the status is
     * ERROR; a body that can't be decoded or any other status throws.
     */
    suspend fun sendVerificationCode(account: EmailAccount): Unit? {
        val client = ApiClientHolder2.getInstance(application)
        val request = SendEmailCodeRequest(client.getUpdatedClientInfo(), account.email)
        val result = ApiManager.sendEmailCode(client.getConfigStore(), request)
        val (response, _) = unwrapResult(result)
        if (response == null || response.code != StatusCode.CODE_0.code) {
            ToastHelper.show(application, application.getString(R.string.settings_bind_code_failed))
            return null
        }
        return when (
            ApiRequests.callWithDefaults(response, BindResponse::class.java, client.cachedId)?.status
                ?: throw RuntimeException()
        ) {
            AccountBindResult.SUCCESS.value -> Unit
            AccountBindResult.ERROR.value -> {
                ToastHelper.show(application, application.getString(R.string.frag_account_backup_to_cloud_failed))
                null
            }
            else -> throw RuntimeException()
        }
    }
}
