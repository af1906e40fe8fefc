/*
 * Switch state: Position instances are equal by value and hash as that value, while each Empty
 * instance equals only itself.
 */
package unnamed

sealed class SwitchState {
    class Empty : SwitchState()

    class Position(val value: Int) : SwitchState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Position
            return value == other.value
        }

        override fun hashCode(): Int = value
    }
}
