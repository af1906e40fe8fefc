/*
 * Writes a bitmap to this file as a quality-100 JPEG, and throws if compression fails or leaves
 * the file empty.
 */
package unnamed

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

internal fun File.writeBitmapToFile(bitmap: Bitmap) {
    FileOutputStream(this).use { outputStream ->
        check(bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream))
    }
    check(length() > 0L)
}
