/*
 * When invoked, raises the player's duration to seekConfig.additionalTime if Duration2.compareRaw
 * ranks it lower. It then launches RunSessionCoroutine with the listener on the player and returns
 * Unit; the argument is not read.
 */
package unnamed

import kotlinx.coroutines.launch

class PlayerSeekLambda(
    private val player: Player,
    private val seekConfig: TimeoutOptions,
    private val listener: PlayerListener2
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val duration: Long = player.getDuration()
        if (Duration2.compareRaw(
                duration,
                seekConfig.additionalTime
            ) < 0
        ) {
            player.setDuration(seekConfig.additionalTime)
        }
        this.player.launch(block = RunSessionCoroutine(this.listener, null))
        return Unit
    }
}
