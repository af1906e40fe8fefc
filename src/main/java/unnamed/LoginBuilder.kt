/*
 * Login request body built on ApiClientHolder's client info. Each by* method sets loginType and
 * its credential fields, then returns the same instance for chaining. The Apple, Google, Microsoft
 * and WeChat methods store their payload as a JSON string produced by ApiRequests.gson in
 * authorization. Fields a method does not touch keep their earlier values, so calling byEmail
 * after byPhone leaves phone set.
 */
package unnamed

import com.google.gson.annotations.JsonAdapter
import com.lorleto.prirelia.common.data.db.CustomJsonAdapter

class LoginBuilder(clientInfo: ClientInfo, loginType: LoginProvider? = null, email: String? = null, phone: String? = null, code: String? = null, authorization: String? = null) : ApiClientHolder(clientInfo) {
    /**
     * Gson writes and reads this field through the LoginTypeAdapter named in the annotation, not
     * its default enum handling.
     */
    @JsonAdapter(CustomJsonAdapter.LoginTypeAdapter::class)
    private var loginType: LoginProvider?
    private var email: String?
    private var phone: String?
    private var code: String?
    private var authorization: String?
    init {
        this.loginType=loginType
        this.email=email
        this.phone=phone
        this.code=code
        this.authorization=authorization
    }
    fun byApple(appleAuthorization: AppleAuthorization): LoginBuilder {
        this.loginType=LoginProvider.APPLE
        this.authorization=ApiRequests.gson.toJson(appleAuthorization)
        return this
    }

    /**
     * email defaults to an empty string and code to null when they are omitted.
     */
    fun byEmail(email: String = "", code: String? = null): LoginBuilder {
        this.loginType=LoginProvider.EMAIL
        this.email=email
        this.code=code
        return this
    }

    /**
     * Google credentials use the same AppleAuthorization type, serialized into authorization.
     */
    fun byGoogle(googleAuthorization: AppleAuthorization): LoginBuilder {
        this.loginType=LoginProvider.GOOGLE
        this.authorization=ApiRequests.gson.toJson(googleAuthorization)
        return this
    }

    fun byMicrosoft(microsoftAuthorization: AppleAuthorization): LoginBuilder {
        this.loginType=LoginProvider.MICROSOFT
        this.authorization=ApiRequests.gson.toJson(microsoftAuthorization)
        return this
    }

    fun byPhone(phone: String = "", code: String? = null): LoginBuilder {
        this.loginType=LoginProvider.PHONE
        this.phone=phone
        this.code=code
        return this
    }

    /**
     * The WeChat result payload is serialized into authorization, just like the token-based
     * providers.
     */
    fun byWechat(open: ResultPayload): LoginBuilder {
        this.loginType=LoginProvider.WECHAT
        this.authorization=ApiRequests.gson.toJson(open)
        return this
    }
}
