package unnamed

import android.content.Context
import java.time.YearMonth
import kotlinx.coroutines.flow.MutableStateFlow
import com.google.gson.JsonPrimitive

/**
 * 日历缓存存储：读取日历事件缓存，持久化显示源设置
 *
 * 该对象负责：
 * - 从 SharedPreferences 读取按月份保存的日历事件缓存
 * - 管理日历显示源设置（账户、日历列表的勾选状态）
 * - 提供序列化和反序列化功能将事件对象与 JSON 格式相互转换
 * - 通过 Flow 广播数据源的变化事件
 */
object CalendarCacheStore {
    /**
     * One preferences file holds every profile's data: keys are "sources:" or "events:" followed
     * by tokenCache.key. Renaming this file leaves the existing settings and caches unread.
     */
    private const val PREFS_NAME = "calendar_display_v1"

    /**
     * 日历数据源版本流：数据源设置变化时增加版本号
     * 用于通知观察者日历源设置已更新（如账户或日历的启用状态变化）
     */
    val sourcesVersion = MutableStateFlow(0L)

    /**
     * 从 JSON 对象解析并恢复日历事件
     *
     * 功能说明：
     * - 从 JSON 对象中提取日历事件的所有属性字段
     * - 重建 CalendarEvent 对象以供系统使用
     * - 处理缺失或空值字段的容错逻辑
     * - 对 Google/Outlook 来源规范化日历名称
     *
     * @param json 包含事件数据的 JSON 对象
     * @return 恢复后的 CalendarEvent 对象
     */
    fun parseEvent(json: gmj): CalendarEvent {
        /**
         * 辅助函数：获取 JSON 中的字符串字段，缺失或为 JSON null 时返回 null
         */
        fun optionalString(key: String): String? {
            return json.getStringField(key)
        }

        /**
         * 辅助函数：获取 JSON 中的可选布尔字段，缺失或为 JSON null 时返回 null
         */
        fun optionalBool(key: String): Boolean? {
            return json.x(key)?.takeIf { it !is fmj }?.h()
        }

        /**
         * 辅助函数：获取 JSON 中的可选整数字段，缺失或为 JSON null 时返回 null
         */
        fun optionalInt(key: String): Int? {
            return json.x(key)?.takeIf { it !is fmj }?.j()
        }

        /**
         * 辅助函数：获取 JSON 中的字符串列表字段，缺失时返回 null
         */
        fun stringList(key: String): List<String>? {
            // A value under this key that is not an array fails the cast and throws.
            // parseEventCaches then drops the whole event.
            val array = json.a[key] as hlj?
            return array?.map { element ->
                element.r()
            }
        }
        // 日历名称
        val calendarName = json.x("calendar_name").r()
        // 所属账户
        val ownerEmail = optionalString("account")
        // Required fields are read without null checks, so a missing one throws instead of getting
        // a default. Only the optional helpers and the editable and utc fields tolerate absence.
        val event = CalendarEvent(
            id = json.x("id").q(),
            color = wbc.b(json.x("color").j()),
            calendarId = json.x("calendar_id").q(),
            calendarName = calendarName,
            title = json.x("title").r(),
            start = json.x("start").q(),
            end = json.x("end").q(),
            allDay = json.x("all_day").h(),
            location = optionalString("location"),
            description = optionalString("description"),
            editable = json.x("editable")?.h() == true,
            // 缺失时默认为 true
            utc = !(json.x("utc")?.h() == false),
            startDate = optionalString("start_date"),
            endDate = optionalString("end_date"),
            sourceKey = json.x("source_key").r(),
            rawEventId = optionalString("raw_event_id"),
            rawCalendarId = optionalString("raw_calendar_id"),
            occurrence = optionalString("occurrence"),
            reminderMinutes = optionalInt("reminder"),
            recurrence = optionalString("recurrence"),
            until = optionalString("until"),
            notes = stringList("notes") ?: emptyList(),
            ownerEmail = ownerEmail,
            icalUid = optionalString("ical_uid"),
            isRecurring = optionalBool("recurring") == true,
            rawRecurrenceRule = optionalString("recurrence_rule"),
            seriesEventId = optionalString("series_event_id"),
            colorSource = optionalString("color_source")?.let { name ->
                ColorSource.entries.firstOrNull { it.name == name }
            },
            timezone = optionalString("timezone"),
            syncOperationId = optionalString("operation_id"),
            syncStatus = optionalString("sync_status"),
            syncErrorCode = optionalInt("sync_error_code"),
            syncPartial = optionalBool("sync_partial"),
            // 未保存时：有同步操作、无编辑范围且为重复事件则为 true，否则为 null
            recurrencePreview = optionalBool("recurrence_preview") ?: true.takeIf {
                // containsKey tests only whether the key is present, so an edit_scopes entry
                // holding JSON null still blocks this fallback.
                !optionalString("operation_id").isNullOrBlank() &&
                        !json.a.containsKey("edit_scopes") &&
                        optionalBool("recurring") == true
            },
            editScopes = stringList("edit_scopes")
        )
        val provider = event.provider
        // Only these two providers get their display name rebuilt from rawCalendarId. The copy is
        // made only when the name actually changes.
        if (provider in listOf("google", "outlook")) {
            // 规范化后的日历名称
            val normalizedName = CalendarAccountUtils.displayCalendarName(provider, event.rawCalendarId, calendarName)
            if (normalizedName != calendarName) {
                return event.copy(calendarName = normalizedName)
            }
        }
        return event
    }

    /**
     * 序列化日历事件为 JSON 对象
     *
     * 功能说明：
     * - 将 CalendarEvent 对象的所有属性转换为 JSON 对象
     * - 保持所有字段的结构完整性以便后续恢复
     *
     * @param event 要序列化的日历事件对象
     * @return 包含事件数据的 JSON 对象
     */
    fun encodeEvent(event: CalendarEvent): gmj {
        val json = gmj()
        // Argument order differs between writers. u and t take (value, key), while v and s take
        // (key, value).
        json.u(event.id, "id")
        json.u(event.calendarId, "calendar_id")
        // parseEvent reads this back through wbc.b, so these two conversions must stay paired.
        json.u(wbc.i(event.color), "color")
        json.v("color_source", event.colorSource?.name)
        json.v("calendar_name", event.calendarName)
        json.v("title", event.title)
        json.u(event.start, "start")
        json.u(event.end, "end")
        json.t(event.allDay, "all_day")
        json.t(event.utc, "utc")
        json.v("location", event.location)
        json.v("description", event.description)
        json.t(event.editable, "editable")
        json.v("source_key", event.sourceKey)
        json.v("start_date", event.startDate)
        json.v("end_date", event.endDate)
        json.v("raw_event_id", event.rawEventId)
        json.v("raw_calendar_id", event.rawCalendarId)
        json.v("occurrence", event.occurrence)
        json.u(event.reminderMinutes, "reminder")
        json.v("recurrence", event.recurrence)
        json.v("until", event.until)
        json.v("recurrence_rule", event.rawRecurrenceRule)
        json.t(event.isRecurring, "recurring")
        json.v("series_event_id", event.seriesEventId)
        json.v("account", event.ownerEmail)
        json.v("ical_uid", event.icalUid)
        json.v("timezone", event.timezone)
        json.v("operation_id", event.syncOperationId)
        json.v("sync_status", event.syncStatus)
        json.u(event.syncErrorCode, "sync_error_code")
        json.t(event.syncPartial, "sync_partial")
        // A null recurrencePreview is not kept as null. On read, parseEvent derives it again from
        // operation_id, edit_scopes and recurring, so it can come back true.
        json.t(event.recurrencePreview, "recurrence_preview")
        // 编辑范围：仅在存在时写入
        event.editScopes?.let { scopes ->
            val array = hlj()
            // edit_scopes is written only when non-null, so that a null list stays absent on read.
            // Absence also feeds the recurrencePreview fallback. Null scope entries are kept as
            // JSON null.
            scopes.forEach { scope ->
                array.a.add(if (scope == null) fmj.a else JsonPrimitive(scope))
            }
            json.s("edit_scopes", array)
        }
        // 备注列表
        val notes = hlj()
        // notes is always written, even when empty. parseEvent maps an absent list to empty
        // anyway.
        event.notes.forEach { note ->
            notes.a.add(if (note == null) fmj.a else JsonPrimitive(note))
        }
        json.s("notes", notes)
        return json
    }

    /**
     * 解析 JSON 字符串以获取 JSON 对象
     *
     * 功能说明：
     * - 将 JSON 字符串解析为 JSON 对象
     * - 若解析失败则返回空的 JSON 对象（不抛异常）
     *
     * @param jsonString JSON 格式的字符串
     * @return 解析后的 JSON 对象
     */
    fun parseJson(jsonString: String?): gmj {
        // Null input, malformed text, or a top-level value that is not an object all give an empty
        // object. Callers then see an empty map.
        return runCatching { tmj.b(jsonString).l() }.getOrElse { gmj() }
    }

    /**
     * 获取 JSON 对象中指定字符串字段的值
     *
     * @param key 字段键名
     * @return 字段的字符串值，若不存在或为 JSON null 则返回 null
     */
    fun gmj.getStringField(key: String): String? = x(key)?.takeIf { it !is fmj }?.r()

    /**
     * 更新单个日历源的显示设置并保存
     *
     * @param context 应用上下文
     * @param tokenCache 令牌缓存解析器
     * @param sourceId 日历源 ID
     * @param enabled 新的启用状态，为 null 时保留原状态
     * @param visibleCalendarIds 非 null 时，列表中的日历设为显示，其余已知日历设为隐藏
     * @param reset 为 true 时将该源重置为默认设置
     */
    @Synchronized
    fun updateSource(
        context: Context,
        tokenCache: CachedTokenResolver,
        sourceId: String,
        enabled: Boolean? = null,
        visibleCalendarIds: List<String>? = null,
        reset: Boolean = false,
    ) {
        // A mutable copy keeps the stored source order. saved JSON compares equal when nothing
        // else changed only if that order is unchanged.
        val sources = LinkedHashMap(parseSources(tokenCache, context))
        // An unknown sourceId starts from default settings instead of failing.
        val current = sources[sourceId] ?: CalendarDisplaySource()
        val updated = if (reset) {
            CalendarDisplaySource()
        } else {
            val sourceEnabled = enabled ?: current.enabled
            var calendars = current.calendars
            if (visibleCalendarIds != null) {
                // Known calendars missing from the list become hidden rather than dropped. For
                // example, {a=true, b=true} with visible [b, c] gives {a=false, b=true, c=true}.
                calendars = (calendars.keys + visibleCalendarIds).associateWith { it in visibleCalendarIds }
            }
            // The stored account is kept across enable and visibility changes. Only reset discards
            // it.
            CalendarDisplaySource(current.account, calendars, sourceEnabled)
        }
        sources[sourceId] = updated
        saveSources(context, tokenCache, sources)
    }

    /**
     * 以当前偏好设置和配置更新令牌缓存解析器
     *
     * @param tokenCache 令牌缓存解析器
     * @param context 应用上下文
     */
    fun initSources(tokenCache: CachedTokenResolver, context: Context) {
        val userId = AppContainer.getPreferences(context).userId()
        val environment = ConfigManager.getInstance(context).environment()
        tokenCache.resolve(userId, environment)
    }

    /**
     * 保存日历显示源设置到 SharedPreferences
     *
     * 功能说明：
     * - 将日历源/账户的显示设置持久化到 SharedPreferences
     * - 若存储值与新值不同，则增加数据源版本号
     *
     * @param context 应用上下文
     * @param tokenCache 令牌缓存解析器
     * @param sources 要保存的日历显示源映射表
     */
    fun saveSources(
        context: Context,
        tokenCache: CachedTokenResolver,
        sources: LinkedHashMap<String, CalendarDisplaySource>
    ) {
        val json = gmj()

        sources.forEach { (sourceId, source) ->
            val sourceJson = gmj()
            sourceJson.t(source.enabled, "enabled")
            sourceJson.v("account", source.account)

            /**
             * 各日历的显示状态
             */
            val calendars = gmj()
            source.calendars.forEach { (calendarId, enabled) ->
                calendars.t(enabled, calendarId)
            }
            sourceJson.s("calendars", calendars)

            json.s(sourceId, sourceJson)
        }

        // tokenCache.key is read only after resolve has been given the current user id and
        // environment.
        initSources(tokenCache, context)
        val key = "sources:" + tokenCache.key
        val newValue = json.toString()

        val current = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null)

        // The comparison prevents a version bump when the serialized settings are unchanged. A
        // rewrite of identical content therefore does not notify observers.
        if (current != newValue) {
            context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, newValue).apply()
            // This is a read-then-write of the version, and saveSources is not synchronized
            // itself. Callers other than updateSource do not hold the object lock here.
            sourcesVersion.value = sourcesVersion.value + 1
        }
    }

    /**
     * 解析所有日历显示源设置
     *
     * 功能说明：
     * - 从 SharedPreferences 读取保存的日历源/账户显示设置
     * - 若不存在则返回空映射表
     * - 无法解析的源条目会被忽略
     *
     * @param tokenCache 令牌缓存解析器
     * @param context 应用上下文
     * @return 日历源 ID 到显示源的映射表
     */
    @Synchronized
    fun parseSources(tokenCache: CachedTokenResolver, context: Context): Map<String, CalendarDisplaySource> {
        /**
         * 第 1 步：更新令牌缓存解析器
         */
        initSources(tokenCache, context)

        /**
         * 第 2 步：读取 SharedPreferences 中保存的源数据
         */
        val json = parseJson(
            context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                // 获取保存的源数据字符串
                .getString("sources:" + tokenCache.key, null)
        )

        /**
         * 第 3 步：将 JSON 对象转换为映射表
         *
         * 处理流程分解：
         * - 遍历 JSON 中的所有源条目
         * - 对每个源对象：提取启用状态、账户、日历列表等
         * - 转换为 CalendarDisplaySource 对象
         */
        val mapped = json.a.mapNotNull { (key, value) ->
            // 尝试解析单个源条目
            runCatching {
                val obj = value.l()
                // A source entry without enabled, or without a calendars object, throws and is
                // skipped. It disappears from the map without an error.
                val enabled = obj.x("enabled").h()
                val account = obj.getStringField("account")
                // 日历 ID 到显示状态的映射表
                val calendars = (obj.a["calendars"] as gmj).a.entries.associate {
                    it.key to it.value.h()
                }
                val source = CalendarDisplaySource(account, calendars, enabled)
                key to source
                // 解析失败的源条目被忽略
            }.getOrNull()
        }

        /**
         * 第 4 步：返回有效源设置映射表
         */
        val map = mapped.toMap()
        initSources(tokenCache, context)
        return map
    }

    /**
     * 解析所有月份的事件缓存
     *
     * 功能说明：
     * - 从 SharedPreferences 读取所有存储的事件缓存数据
     * - 将 JSON 格式的缓存转换为 YearMonth -> EventCacheEntry 映射表
     * - 对每个月份缓存反序列化，重建事件对象
     *
     * @param context 上下文
     * @param tokenCache 令牌缓存解析器
     * @return YearMonth 到 EventCacheEntry 的映射表
     */
    @Synchronized
    fun parseEventCaches(context: HostContext, tokenCache: CachedTokenResolver): Map<YearMonth, EventCacheEntry> {
        /**
         * 第 1 步：更新令牌缓存解析器
         */
        initSources(tokenCache, context)

        /**
         * 第 2 步：读取 SharedPreferences 中保存的事件缓存数据
         */
        val json = parseJson(
            context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                // 获取保存的事件数据字符串
                .getString("events:" + tokenCache.key, null)
        )

        /**
         * 第 3 步：将 JSON 对象转换为事件缓存映射表
         *
         * 处理流程分解：
         * - 遍历 JSON 中的所有月份键（形如 "yyyy-MM"）
         * - 对每个月份条目：
         *   a. 解析 YearMonth
         *   b. 提取事件列表并反序列化
         *   c. 提取刷新时间戳
         *   d. 构造成 EventCacheEntry
         */
        val mapped = json.a.mapNotNull { (key, value) ->
            // 尝试解析单个月份的缓存条目
            runCatching {
                // Keys that are not ISO year-month text, such as "2024-3", throw and are skipped.
                val yearMonth = YearMonth.parse(key)
                val obj = value.l()

                // 提取该月的所有事件列表，无法解析的事件被忽略
                val events = (obj.a["events"] as gmj).a.mapValues { (_, node) ->
                    node.k().a.mapNotNull { element ->
                        runCatching { parseEvent(element.l()) }.getOrNull()
                    }
                }

                // 提取刷新时间戳
                val refreshedAt = (obj.a["refreshed"] as gmj).a.mapValues {
                    it.value.q()
                }

                // YearMonth 到 EventCacheEntry 的映射
                yearMonth to EventCacheEntry(events, refreshedAt)
                // 解析失败的条目被忽略
            }.getOrNull()
        }

        /**
         * 第 4 步：返回事件缓存映射表
         */
        val map = mapped.toMap()
        initSources(tokenCache, context)
        return map
    }
}
