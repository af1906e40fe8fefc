/*
 * Mutable login result holding profile, settings, prompts, token and invite status, all defaulting
 * to null or false; loginType goes through a dedicated Gson adapter.
 */
package unnamed

import com.google.gson.annotations.JsonAdapter
import com.lorleto.prirelia.common.data.db.CustomJsonAdapter

data class LoginResponse(
    var profile: UserProfile? = null,
    var settings: List<UserSetting>? = null,
    var prompts: List<UserPrompt>? = null,
    @get:JvmName("isNew") var isNew: Boolean = false,
    var token: String? = null,
    @JsonAdapter(CustomJsonAdapter.LoginTypeAdapter::class)
    var loginType: LoginProvider? = null,
    var inviteStatus: InviteStatusResponse? = null
)
