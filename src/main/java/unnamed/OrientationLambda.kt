/*
 * Reads the host's current orientation afresh on every call, caching nothing.
 */
package unnamed

class OrientationLambda(private val host: Host) : () -> Orientation {
    override fun invoke(): Orientation {
        return host.currentState().orientation
    }
}
