/*
 * Lambda that assigns the given value to the holder's value.
 */
package unnamed

val SET_VALUE = { holder: ValueHolder, value: HeldValue -> holder.value = value }
