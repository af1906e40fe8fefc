/*
 * Bundles the QR code's look (shape, frame, logo, background and mask) into one value. The
 * no-argument constructor builds a default style, and the other takes every option except
 * logoScale. Both constructors set logoScale to 1.0, and equals and hashCode compare only the five
 * options.
 */
package unnamed

import io.github.alexzhirkevich.qrose.options.QrBackground
import io.github.alexzhirkevich.qrose.options.QrLogo

class QrStyle {
    val shape: ChatSettings
    val frame: QrFrame
    val logo: QrLogo
    val background: QrBackground
    val mask: QrMask
    val logoScale: Float

    constructor() {
        this.shape = ChatSettings(0)
        this.frame = QrFrame(null, 15)
        this.logo = QrLogo(0)
        this.background = QrBackground(0)
        this.mask = QrMask.Auto
        this.logoScale = 1.0f
    }

    constructor(
        shape: ChatSettings,
        frame: QrFrame,
        logo: QrLogo,
        background: QrBackground,
        mask: QrMask
    ) {
        this.shape = shape
        this.frame = frame
        this.logo = logo
        this.background = background
        this.mask = mask
        this.logoScale = 1.0f
    }

    public override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Two styles must have exactly the same runtime class to be equal.
        if (other == null || QrStyle::class.java != other.javaClass) {
            return false
        }
        val that = (other as QrStyle)
        return this.shape == that.shape
            && this.frame == that.frame
            && this.logo == that.logo
            && this.mask == that.mask
            && this.background == that.background
    }

    public override fun hashCode(): Int {
        // The seed is the constant false.hashCode(), so only the five options change the hash,
        // just as they alone decide equals.
        val result = false.hashCode()
        return ((((((((result * 31) + this.shape.hashCode()) * 31) + this.frame.hashCode()) * 31) + this.logo.hashCode()) * 31 + this.mask.hashCode()) * 31) + this.background.hashCode()
    }
}
