/*
 * Chooses behaviour by branch. Branch 0 looks up a CardBookKey, built from the string payload, in
 * a CardBook argument. Any other branch checks whether a string argument equals the payload's tag.
 */
package unnamed

class SwitchingFunction(
    val payload: Any,
    val branch: Int
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        when (branch) {
            0 -> {
                val subdir = payload as String
                arg as CardBook
                return arg.lookup(CardBookKey(subdir))
            }
            else -> {
                val tag = payload as TagInfo
                arg as String
                return arg == tag.tag
            }
        }
    }
}
