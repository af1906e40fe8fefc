package unnamed

/** One of the signed-in user's settings: its key (a [SettingKey]'s value) and its value as text. */
data class UserSetting(
    var key: String = "",
    var value: String? = null,
) {
    constructor(key: SettingKey, value: Any?) : this(key.value, value?.toString())
}
