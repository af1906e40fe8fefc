package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.flow.MutableStateFlow

/** The last image the crop screen cut out, for the screen that opened it to take. */
object CroppedBitmapHolder {
    val bitmap = MutableStateFlow<Bitmap?>(null)
}
