/*
 * Sends pending favorite mutations to the server and turns the reply into a snapshot. Each pending
 * payload is parsed as a JSON object and sent along with client info. From the reply, items become
 * FavItem entries and results become per-mutation outcomes, while revision and order_initialized
 * complete the FavSnapshot. Malformed fields throw through require or toIntExact instead of being
 * skipped, and a null response is reported and yields null.
 */
package unnamed

class FavoriteSyncer(val repository: ApiClientHolder2) {
    suspend fun fetchFavorites(request: ExpectedValue, pending: List<FavPending>): FavSnapshot? {
        val clientInfo = repository.getClientInfo()
        // Mutations are sent in the same order as the pending list.
        val mutationsArray = pending.map { pendingFavorite ->
            JsonParser2.parse(pendingFavorite.payload).asJsonObject()
        }

        val requestBody = FavSyncRequest(clientInfo, mutationsArray)

        val sessionStore = repository.getSessionStore()
        val call = sessionStore.syncFavorites(requestBody, request)

        val response = ApiRequests.callWithDefaults(call, JsonMap::class.java, repository.cachedId, request.token)

        return if (response != null) {
            val obj = response
            val favorites = JsonFields.element(obj, "items").asJsonArray().map { e ->
                val eObj = e.asJsonObject()
                val targetType = JsonFields.string(eObj, "target_type")

                // Any other target type makes require throw IllegalArgumentException, which aborts
                // the whole sync rather than dropping that one item.
                require(targetType in setOf("note", "folder", "chat", "tag"))

                val state = JsonFields.string(eObj, "state")
                require(state in setOf("visible", "archived", "trashed", "unresolved"))

                val target = FavTarget(
                    FavTargetType.fromValue(targetType),
                    JsonFields.string(eObj, "target_id")
                )
                val id = JsonFields.string(eObj, "id")
                val title = JsonFields.optString(eObj, "title")
                // The state is upper-cased to match the Visibility constant, for example archived
                // becomes ARCHIVED; valueOf throws if no constant matches.
                val visibility = Visibility.valueOf(state.uppercase())
                val favAt = JsonFields.long(eObj, "fav_at")
                // A missing or JSON null value leaves the field unset
                val sortOrder = eObj.get("sort_order")
                    ?.takeIf { it !is JsonNullValue }
                    ?.let { Math.toIntExact(JsonFields.long(eObj, "sort_order")) }
                // Parsed the same way as sort_order. Math.toIntExact throws ArithmeticException
                // when the number is outside Int range, for example 2147483648.
                val folderType = eObj.get("folder_type")
                    ?.takeIf { it !is JsonNullValue }
                    ?.let { Math.toIntExact(JsonFields.long(eObj, "folder_type")) }
                val emoji = JsonFields.optString(eObj, "emoji")

                FavItem(
                    target = target,
                    title = title,
                    state = visibility,
                    sort_order = sortOrder,
                    fav_at = favAt,
                    id = id,
                    folder_type = folderType,
                    emoji = emoji
                )
            }

            val results = JsonFields.element(obj, "results").asJsonArray().map { e ->
                val eObj = e.asJsonObject()
                FavOutcome(
                    Math.toIntExact(JsonFields.long(eObj, "index")),
                    JsonFields.optString(eObj, "mutation_id"),
                    JsonFields.string(eObj, "result")
                )
            }

            val element = JsonFields.element(obj, "order_initialized")
            // order_initialized must be a JSON scalar holding a Boolean; a string such as "true"
            // or a number fails the require.
            require(element is JsonScalar && element.asScalar().value is Boolean)

            FavSnapshot(JsonFields.long(obj, "revision"), element.asBoolean(), favorites, results)
        } else {
            // The failure report includes the call's code before returning null.
            Diagnostics.report("Favorite sync failed: code=${call.code}")
            null
        }
    }
}
