package unnamed

import android.graphics.Bitmap

/** An e-mail address the account binds (the address a code goes to). */
data class EmailAccount(val email: String)

/** Asks the server for a code to bind an e-mail address with. */
class SendEmailCodeRequest(clientInfo: ClientInfo, val email: String) : ApiClientHolder(clientInfo)

/** Binds a phone number or an e-mail address to the account with the code sent to it. */
class BindEmailRequest(clientInfo: ClientInfo, val phone: String?, val email: String?, val code: String) :
    ApiClientHolder(clientInfo)

/**
 * The account's bind calls on the server's service, each answer (or the failure of the call)
 * handed back as a Result.
 */
object ApiManager {
    suspend fun sendEmailCode(service: PrireLiaService, request: SendEmailCodeRequest): kotlin.Result<ErrorResponse> =
        runCatching { service.bindUserCode(TypedIdentifierNode(request.client, "email", request.email)) }

    /** The service's bind record (UserBindRequest) carries the client only: see README. */
    suspend fun bindEmail(service: PrireLiaService, request: BindEmailRequest): kotlin.Result<ErrorResponse> =
        runCatching { service.bindUser(UserBindRequest(request.client)) }
}

/** The answer of a call and what failed it: one of the two is null. */
fun unwrapResult(result: kotlin.Result<ErrorResponse>): kotlin.Pair<ErrorResponse?, Throwable?> =
    kotlin.Pair(result.getOrNull(), result.exceptionOrNull())

/** The picture the user picked for their avatar, until the profile screen uploads it. */
object PendingBitmapHolder {
    @Volatile
    var value: Bitmap? = null
}

/** Saves the name the user gives their profile, on the server (UserRepository.updateNickname). */
class ProfileService(private val repository: UserRepository) {
    suspend fun update(name: String): Boolean = repository.updateNickname(name)
}
