/*
 * Keeps, for each trimmed type key, a JSON list of card file ledger entries in DataStore
 * preferences under "card_file_ledger_" plus the key. Every mutator checks its key and then calls
 * writeStore, which parses the stored list, applies a transform and saves the result inside one
 * DataStore edit, then signals eventFlow. Reads take a single snapshot and use the same
 * parseCards, so missing or broken JSON always reads as an empty list.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorleto.prirelia.common.ui.note.add.text.dataStore

/**
 * 卡片文件台账存储库。
 *
 * 每个类型键下的 [CardFileLedgerEntry] 列表以 JSON 形式保存在 DataStore 的
 * "card_file_ledger_<类型键>" 中；每次写入后通过 [eventFlow] 发出通知。
 */
class CardFileRepository(appContext: Context) {
    val context = appContext.applicationContext

    /** 每次写入台账后发射一次。 */
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 16)
    /**
     * This is a read-only view with no replay, so a collector only sees writes that finish after
     * it subscribes.
     */
    val eventFlow = events.asSharedFlow()

    companion object {
        private val gson = Gson()

        /**
         * 将台账 JSON 解析为 [CardFileLedgerEntry] 列表。
         * 为空、解析失败时返回空列表，并过滤掉全部字段为空的条目。
         */
        @JvmStatic
        fun parseCards(json: String?): List<CardFileLedgerEntry> {
            if (json.isNullOrBlank()) return emptyList()
            // Gson returns null for a JSON literal null, and the elvis turns that into an empty
            // list; runCatching turns malformed JSON into an empty list too.
            val list = runCatching { gson.fromJson<List<CardFileLedgerEntry>?>(json, object : TypeToken<List<CardFileLedgerEntry>>() {}.type) ?: emptyList() }
                .getOrElse { emptyList() }
            // An entry is kept if any one of authSn, sn or name has a value; for example, sn 0
            // with a blank name and a blank authSn is dropped.
            return list.filter { !it.authSn.isBlank() || it.sn != 0 || !it.name.isBlank() }
        }
    }

    /**
     * 添加新条目（或替换相同名称 + sn 的条目）。
     *
     * @return 是否新增了条目；类型键为空、[fileSn] 不大于 0 或 [cardName] 为空白时返回 false。
     */
    suspend fun addEntry(
        typeKey: String?,
        fileSn: Int,
        cardName: String,
        instrId: String?,
        trackId: String?
    ): Boolean {
        // Keys are trimmed, so " A" and "A" address the same preference; a null or whitespace-only
        // key returns false.
        val key = typeKey?.trim()?.ifEmpty { null } ?: return false
        if (fileSn <= 0 || cardName.isBlank()) return false
        var added = false
        writeStore(key) { cards ->
            val list = cards.toMutableList()
            // A match needs both name and sn. With (3, "A") stored, adding (3, "A") replaces it
            // and returns false, while adding (3, "B") appends and returns true.
            val idx = list.indexOfFirst { it.name == cardName && it.sn == fileSn }
            // A replacement is a new entry, so any stored authSn is reset to an empty string.
            val entry = CardFileLedgerEntry(
                sn      = fileSn,
                name    = cardName,
                authSn  = "",
                instrId = instrId,
                trackId = trackId
            )
            if (idx >= 0) {
                list[idx] = entry
            } else {
                list.add(entry)
                added = true
            }
            list
        }
        return added
    }

    /**
     * 更新类型键下 sn 为 [fileSn] 的条目。
     */
    suspend fun updateEntry(typeKey: String?, fileSn: Int, instrId: String?) {
        val key = typeKey?.trim()?.ifEmpty { null } ?: return
        // Every entry with that sn gets the new instrId, even when it is null. If nothing matches,
        // the unchanged list is still rewritten and an event still fires.
        writeStore(key) { cards ->
            cards.map { if (it.sn == fileSn) it.copy(instrId = instrId) else it }
        }
    }

    /**
     * 清空类型键下的台账。
     */
    suspend fun clearEntry(typeKey: String?) {
        val key = typeKey?.trim()?.ifEmpty { null } ?: return
        // This stores "[]" rather than removing the key; it parses back to an empty list.
        writeStore(key) { emptyList() }
    }

    // ─── 读写 ────────────────────────────────────────────────────────────

    /**
     * 用 [transform] 改写 [typeKey] 下的台账，写入完成后发射 [events]。
     */
    suspend fun writeStore(
        typeKey: String,
        transform: (List<CardFileLedgerEntry>) -> List<CardFileLedgerEntry>
    ) {
        // The read, the transform and the write all run inside one edit, which DataStore
        // serializes, so concurrent mutators of the same key do not lose each other's changes.
        context.dataStore.edit { prefs ->
            val prefKey = stringPreferencesKey("card_file_ledger_$typeKey")
            prefs[prefKey] = gson.toJson(transform(parseCards(prefs[prefKey])))
        }
        // The signal is emitted only after the edit completes. tryEmit never suspends, so when
        // subscribers leave the 16-slot extra buffer full, the signal is dropped.
        events.tryEmit(Unit)
    }

    suspend fun readLedger(typeKey: String): List<CardFileLedgerEntry> =
        parseCards(readPreference(context.dataStore.data.first(), "card_file_ledger_$typeKey") as String?)

    /**
     * 返回 [typeKey] 下台账的快照；类型键为空时返回空列表。
     */
    suspend fun getLedger(typeKey: String?): List<CardFileLedgerEntry> {
        val key = typeKey?.trim()?.ifEmpty { null } ?: return emptyList()
        return readLedger(key)
    }

    /**
     * 通用列表编辑：对台账中 sn 为 [fileSn] 的条目应用 [transform]，
     * 列表长度不变。[newCardName] 非 null 时同时更新条目名称。
     */
    suspend fun applyEdit(
        typeKey: String?,
        fileSn: Int,
        newCardName: String?,
        transform: (CardFileLedgerEntry) -> CardFileLedgerEntry
    ) {
        val key = typeKey?.trim()?.ifEmpty { null } ?: return
        writeStore(key) { cards ->
            val list = cards.toMutableList()
            // Only the first entry with this sn is edited; if none matches, the list is written
            // back unchanged and an event still fires.
            val idx  = list.indexOfFirst { it.sn == fileSn }
            if (idx >= 0) {
                list[idx] = transform(list[idx])
                // The name is applied after transform, so a non-null name overrides any name the
                // transform set.
                if (newCardName != null) list[idx] = list[idx].copy(name = newCardName)
            }
            list
        }
    }

    /**
     * 便捷方法：通过 [applyEdit] 同时更新条目的名称与各个 ID 字段。
     */
    suspend fun addEntryFields(
        typeKey: String?, fileSn: Int, name: String?,
        instrId: String?, trackId: String?, authSn: String?
    ) = applyEdit(
        typeKey  = typeKey,
        fileSn   = fileSn,
        newCardName = name,
        transform = { entry ->
            entry.copy(
                instrId = instrId,
                trackId = trackId,
                authSn  = authSn ?: entry.authSn
            )
        }
    )

    /**
     * 将本地卡片的信息同步到其类型键下的台账。
     * 类型键为空、文件 SN 不大于 0 或文件名为空白时不做任何事。
     */
    suspend fun syncEntry(localCard: KeyboardChannel, targetName: String?, serverCard: ServerCard?) {
        val typeKey = localCard.card.cardType?.trim()?.ifEmpty { null } ?: return
        val fileSn  = localCard.fileSn?.takeIf { it > 0 } ?: return
        val cardName = localCard.fileName?.takeIf { !it.isBlank() } ?: return
        writeStore(typeKey) { cards ->
            val list  = cards.toMutableList()
            val idx   = list.indexOfFirst { it.sn == fileSn }
            // Without a server card, an unknown sn is not added and the list stays unchanged.
            if (idx < 0) {
                if (serverCard != null) {
                    list.add(CardFileLedgerEntry(
                        sn      = fileSn,
                        name    = cardName,
                        authSn  = "",
                        instrId = serverCard.instrId,
                        trackId = serverCard.trackId
                    ))
                }
            } else {
                val entry = list[idx]
                // The name is always refreshed from the local card. Server IDs replace stored ones
                // only when non-null, so a null trackId keeps the old one.
                list[idx] = if (serverCard != null) {
                    entry.copy(
                        name    = cardName,
                        instrId = serverCard.instrId ?: entry.instrId,
                        trackId = serverCard.trackId ?: entry.trackId
                    )
                } else {
                    entry.copy(name = cardName)
                }
            }
            list
        }
    }

}
