/*
 * Computes an area by multiplying a size's height and width.
 */
package unnamed

internal val ComponentProduct: (SizeValue) -> Float = { it.height * it.width }
