package unnamed

/** WeChat's sign-in answer: the authorization code and the state the request carried. */
data class ResultPayload(val code: String?, val state: String?)
