/*
 * Stand-in for the QR code painter of the qrose library (io.github.alexzhirkevich:qrose), which no
 * registry here serves: only the members the app calls, written from its calls. The code itself is
 * made by ZXing's QR encoder (com.google.zxing:core); each dark module is a square in the dark
 * brush's colour, on a transparent ground.
 */
package io.github.alexzhirkevich.qrose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import io.github.alexzhirkevich.qrose.options.QrColors

class QrCodePainter(val data: String, val colors: QrColors) : Painter() {
    private val matrix = Encoder.encode(data, ErrorCorrectionLevel.M).matrix

    override val intrinsicSize: Size get() = Size.Unspecified

    override fun DrawScope.onDraw() {
        val cell = minOf(size.width, size.height) / matrix.width
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                if (matrix.get(x, y).toInt() == 1) {
                    drawRect(colors.dark.color, Offset(x * cell, y * cell), Size(cell, cell))
                }
            }
        }
    }
}

@Composable
fun rememberQrCodePainter(data: String, colors: QrColors): QrCodePainter = remember(data, colors) { QrCodePainter(data, colors) }
