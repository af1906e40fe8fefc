/*
 * Holds a QR code's link string, with data-class equality by link.
 */
package unnamed

data class QrCode(val link: String)
