package unnamed

/**
 * The messaging channels the assistant can be connected to (a channel's detail page,
 * SettingsChannelDetailActivity): value is the channel's name in the intent extra
 * "agent_plugin_channel" and in the server's bindings (the names the scheduled tasks' channel picker
 * shows).
 */
enum class ChannelType(val value: String) {
    TELEGRAM("telegram"),
    FEISHU("feishu"),
    WEIXIN("weixin"),
    WHATSAPP("whatsapp"),
}
