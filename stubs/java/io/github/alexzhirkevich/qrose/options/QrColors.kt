/*
 * Stand-in for the colours of the qrose library's QR code painter (io.github.alexzhirkevich:qrose),
 * which no registry here serves: the dark modules' brush, a solid colour (see QrCodePainter.kt).
 */
package io.github.alexzhirkevich.qrose.options

import androidx.compose.ui.graphics.Color

data class QrColors(val dark: QrBrush = QrBrush.solid(Color.Black))

data class QrBrush(val color: Color) {
    companion object {
        fun solid(color: Color): QrBrush = QrBrush(color)
    }
}
