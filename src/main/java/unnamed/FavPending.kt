/*
 * Holds one queued favorite change whose JSON payload is parsed into a FavMutation. The "op" field
 * selects the order or set parser. Unknown ops, invalid items or an invalid fav log a warning and
 * return null instead of throwing.
 */
package unnamed

import com.google.gson.JsonPrimitive

data class FavPending(
    val seq: Long,
    val uid: String,
    val payload: String,
    val createTime: Long
) {
    fun parseOperation(): FavMutation? {
        val env = tmj.b(payload).l()
        val mutationId = env.stringOf("mutation_id")
        val op = env.stringOf("op")
        // Example: op "set" goes to parseSetOperation, and op null falls to the warning branch.
        return when (op) {
            "order" -> parseOrderOperation(env, mutationId)
            "set" -> parseSetOperation(env, mutationId)
            else -> {
                Logger.warn("Unknown favorite op $op")
                null
            }
        }
    }

    private fun parseOrderOperation(
        env: gmj,
        mutationId: String?
    ): FavMutation? {
        // as? also yields null when the element is absent, so both cases log and return null.
        val items = env.element("items") as? hlj ?: run {
            Logger.warn("Invalid items")
            return null
        }
        return FavMutation(
            mutationId = mutationId,
            op = "order",
            mode = env.stringOf("mode"),
            items = items.k().stringList()
        )
    }

    private fun parseSetOperation(
        env: gmj,
        mutationId: String?
    ): FavMutation? {
        val targetType = env.stringOf("target_type")
        val targetId = env.stringOf("target_id")
        // fav must pass both the JsonPrimitive check and the Boolean check before h() reads it.
        val fav = env.element("fav").takeIf { it is JsonPrimitive && it.p().a is Boolean }
            ?.h() ?: run {
            Logger.warn("Invalid fav")
            return null
        }
        // Positional arguments, so their order must match the FavMutation constructor.
        return FavMutation(mutationId, "set", targetType, targetId, fav)
    }
}
