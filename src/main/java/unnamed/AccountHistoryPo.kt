/*
 * Keeps a list of account history entries, newest first, as a single JSON array in an EventStore
 * under an empty key. Adding reads the current list, removes any entry with the same profile uid,
 * puts the new item at index 0 and writes the whole list back. Reading tries a typed Gson parse
 * first. If no parsed entry has a login type or a profile, it walks the raw JSON objects instead,
 * picking fields by their shape and inferring the login type from the profile. It then writes the
 * result back in the typed format.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.first
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken

// 账号历史本地存储用 po。
private val accountHistoryState = EventStore("ACCOUNT_HISTORY")

/**
 * 添加或更新账号历史，并移动到最前。
 */
suspend fun addAccountHistory(context: Context, item: AccountHistoryItem) {
    val items = getAccountHistoryItems(context).toMutableList()
    // The uids are compared through safe calls, so an item with no profile also removes every
    // other entry whose profile or uid is null.
    items.removeIf { it.userProfile?.uid == item.userProfile?.uid }
    items.add(0, item)
    val json = ApiRequests.gson.toJson(items)
    // The store holds only this one value, so every write replaces the whole history.
    accountHistoryState.write(context, "", json)
}

/**
 * 读取账号历史列表。
 */
suspend fun getAccountHistoryItems(context: Context): List<AccountHistoryItem> {
    val storedValue = accountHistoryState.read(context, "").first()
    // A missing or empty value returns an empty list without trying either parser.
    if (storedValue.isNullOrEmpty()) {
        return emptyList()
    }

    val parsed = parseAccountHistoryItemsCompat(storedValue)
    val items = parsed.first
    val migrated = parsed.second

    // Writing the migrated list back in the typed format lets later reads succeed on the strict
    // path.
    if (migrated && items.isNotEmpty()) {
        val json = ApiRequests.gson.toJson(items)
        accountHistoryState.write(context, "", json)
    }

    return items
}

/**
 * 读取账号历史存储状态。
 */
fun getAccountHistoryState(): EventStore {
    return accountHistoryState
}

private fun inferLoginType(userInfo: UserProfile?): LoginProvider? {
    if (userInfo == null) {
        return null
    }
    // Binding types are lowercased, and the branches below are checked in order: phone or email
    // details win over social bindings. For example, bindings "Google" and "WeChat" with no phone
    // or email give WECHAT.
    val bindingTypes = userInfo.bindings.map { binding -> binding.type.lowercase() }.toSet()
    return when {
        "phone" in bindingTypes || !userInfo.phone.isNullOrBlank() -> LoginProvider.PHONE
        "email" in bindingTypes || !userInfo.email.isNullOrBlank() -> LoginProvider.EMAIL
        "wechat" in bindingTypes -> LoginProvider.WECHAT
        "google" in bindingTypes -> LoginProvider.GOOGLE
        "apple" in bindingTypes -> LoginProvider.APPLE
        "microsoft" in bindingTypes -> LoginProvider.MICROSOFT
        else -> null
    }
}

private fun parseAccountHistoryItemsCompat(rawJson: String): kotlin.Pair<List<AccountHistoryItem>, Boolean> {
    val strictItems = parseAccountHistoryItemsStrict(rawJson)
    // Gson can produce entries with both fields null when the stored field names differ, and that
    // sends the data to the shape-based path.
    val expectsItemObject = strictItems.any { item -> item.loginType != null || item.userProfile != null }
    if (expectsItemObject) {
        return strictItems to false
    }

    // Text that is not a JSON array keeps the strict result and asks for no migration.
    val array = parseJsonArray(rawJson) ?: return strictItems to false
    if (array.isEmpty) {
        return strictItems to false
    }

    // Non-object elements are skipped, and objects that yield neither field are dropped by
    // mapNotNull.
    val items = array.mapNotNull { element ->
        if (element !is JsonObject) return@mapNotNull null
        parseCompatItem(element.asJsonObject)
    }

    if (items.isEmpty()) {
        return strictItems to false
    }

    // 如果兼容解析得到了可判定为“账号对象”的数据，就尝试迁移存储格式。
    return items to true
}

private fun parseAccountHistoryItemsStrict(rawJson: String): List<AccountHistoryItem> {
    val type = object : TypeToken<List<AccountHistoryItem>>() {}.type
    return try {
        // Malformed JSON or a type mismatch gives an empty list instead of throwing, so the
        // compatible path can still be tried.
        ApiRequests.gson.fromJson<List<AccountHistoryItem>>(rawJson, type) ?: emptyList()
    } catch (_: Exception) {
        emptyList()
    }
}

private fun parseCompatItem(jsonObject: JsonObject): AccountHistoryItem? {
    var loginTypeElement: JsonElement? = jsonObject.get("loginType")
    var userProfileElement: JsonElement? = jsonObject.get("userProfile")

    // 弱化字段名依赖：优先找“像 userProfile 的字段”和“像 loginType 的字符串字段”。
    if (loginTypeElement == null || userProfileElement == null) {
        // The fallback takes the first object value as the profile and the first primitive value
        // as the login type, in entry order. For example, {"t":"email","p":{...}} gives p as the
        // profile and "email" as the type. A numeric primitive can be chosen too, and then parsing
        // fails and inference decides.
        for ((_, value) in jsonObject.entrySet()) {
            if (userProfileElement == null && value is JsonObject) {
                userProfileElement = value
            }
            if (loginTypeElement == null && value is JsonPrimitive) {
                loginTypeElement = value
            }
        }
    }

    val userInfo = parseUserProfile(userProfileElement)
    // An explicit, recognised login type takes precedence; only otherwise is it inferred from the
    // profile.
    val loginType = parseLoginType(loginTypeElement) ?: inferLoginType(userInfo)
    // Returning null here makes the caller drop this entry.
    if (loginType == null && userInfo == null) {
        return null
    }
    return AccountHistoryItem(loginType = loginType, userProfile = userInfo)
}

private fun parseJsonArray(rawJson: String): JsonArray? {
    return try {
        // parseString throws on malformed text, and the catch turns that into null.
        when (val element = JsonParser.parseString(rawJson)) {
            is JsonArray -> element.asJsonArray
            else -> null
        }
    } catch (_: Exception) {
        null
    }
}

private fun parseLoginType(element: JsonElement?): LoginProvider? {
    if (element !is JsonPrimitive) {
        return null
    }
    val primitive = element.asJsonPrimitive
    if (primitive.isString) {
        val text = primitive.asString.trim()
        if (text.isNotEmpty()) {
            // The trimmed text matches an entry by its enum name or its value, ignoring case, so "
            // phone " finds PHONE.
            return LoginProvider.entries.firstOrNull { provider ->
                provider.name.equals(text, ignoreCase = true) ||
                    provider.value.equals(text, ignoreCase = true)
            }
        }
    }
    return null
}

private fun parseUserProfile(element: JsonElement?): UserProfile? {
    if (element !is JsonObject) {
        return null
    }
    return try {
        // Any Throwable during mapping gives a null profile rather than failing the whole read.
        ApiRequests.gson.fromJson(element, UserProfile::class.java)
    } catch (_: Throwable) {
        null
    }
}
