package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

/** The key exchange: the client's key (signed by its query) for the server's, in the clear. */
interface HandshakeService {
    @POST("prirelia/app/handshake")
    fun handshake(@QueryMap params: Map<String, String>, @Body request: HandshakeRequest): Call<ErrorResponse>
}
