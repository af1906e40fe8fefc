package unnamed

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * The service of the maker's server that the account calls go through (`getConfigStore()` in
 * their code): the network client's configuration API.
 */
fun ApiClientHolder2.getConfigStore(): PrireLiaService = configApi

/** What exchanging a code grants (UserRepository.login): the redeem page's ExchangeResponse. */
typealias PurchaseResponse = ExchangeResponse

/** Makes a picture small enough to upload: at most [MAX_SIDE] pixels a side, as JPEG. */
object BitmapCompressor {
    const val MAX_SIDE = 1080

    fun compress(bitmap: Bitmap): Bitmap {
        val side = maxOf(bitmap.width, bitmap.height)
        if (side <= MAX_SIDE) return bitmap
        val scale = MAX_SIDE.toFloat() / side
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    }

    fun toStream(bitmap: Bitmap): ByteArrayOutputStream =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
}
