/*
 * Sends a user-entered invite code to the server, shows a toast for the outcome, then refreshes
 * the cached invite status and updates the shared inviteCount so the invite page reads the cache
 * again.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lorleto.prirelia.R

class InviteFillCodeJob(
	private val context: Context,
	private val inviteCode: String,
	private val inviteCount: MutableState<Long>
) {

	/**
	 * Shows the retry toast for a missing response, a non-success code, a null parse or a false
	 * success flag. The refresh runs on every path, including failure.
	 */
	suspend fun run() {
		val holder = ApiClientHolder.instance(context)
		val request = InviteFillCodeRequest(holder.authToken(), inviteCode)
		val result = InviteApi.fillInviteCode(holder.endpoint(), request)
		val (res, _) = unwrapResponse(result)
		if (res == null || res.code != StatusCode.SUCCESS.code) {
			DebugLog.logMessage("requestInviteFillCode failed!", "OnPrireLia")
			StringResourceToaster.showStringResource(context, R.string.invite_fill_error_retry, context)
		} else {
			val parsed = ApiRequests.parse(res, InviteFillCodeResponse::class.java, holder.dataKey)
			if (parsed == null || !parsed.success) {
				StringResourceToaster.showStringResource(context, R.string.invite_fill_error_retry, context)
			} else {
				ToastHelper.showToast(
					context,
					context.getString(R.string.invite_fill_success, parsed.rewardTokens.toString())
				);
			}
			DebugLog.logMessage("requestInviteFillCode res $parsed", "OnPrireLia")
		}
		refreshInviteTime(context, inviteCount)
	}
}
