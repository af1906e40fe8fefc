package unnamed

import java.util.logging.Level
import java.util.logging.Logger

object TextUtils2 {
    /**
     * 判断内容是否包含 todo 类型的 ActionCard。
     *
     * 逐行检查：行首为至少三个相同的 ':' 或 '`'，其后紧跟 {actioncard}，
     * 去掉 {actioncard} 并去除首尾空白后内容为 todo。
     *
     * @param source 文本内容
     * @return 是否包含 todo 类型的 ActionCard
     */
    @JvmStatic
    fun hasTodoActionCard(source: String): Boolean {
        // Returns on the first matching line, and each line is checked separately.
        source.lineSequence().forEach { line ->
            val firstChar = line.firstOrNull()
            if (firstChar == ':' || firstChar == '`') {
                // takeWhile takes the whole run of the first character, so ":::::" counts as a
                // five-character fence, while a mixed run like "::`" stops at two.
                val fence = line.takeWhile { it == firstChar }
                if (fence.length >= 3) {
                    val afterFence = line.substring(fence.length)
                    if (afterFence.startsWith("{actioncard}")) {
                        val jsonPart = afterFence.removePrefix("{actioncard}").trim()
                        if (jsonPart == "todo") return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 参考 Google Guava Strings.lenientFormat 实现
     * 格式化字符串，使用 %s 作为占位符
     *
     * @param template 模板字符串，包含 %s 占位符
     * @param args 替换参数
     * @return 格式化后的字符串
     */
    @JvmStatic
    fun lenientFormat(template: String, vararg args: Any?): String {
        // Each argument becomes a string up front; null becomes "null", and an Exception thrown by
        // toString becomes a "<Class@hash threw ExceptionClass>" marker and is logged, while an
        // Error still propagates.
        val stringArgs = Array<String?>(args.size) { i ->
            val arg = args[i]
            try {
                arg?.toString() ?: "null"
            } catch (e: Exception) {
                val description = arg?.let { it.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(it)) } ?: "null"
                Logger.getLogger("com.google.common.base.Strings")
                    .log(
                        Level.WARNING,
                        "Exception during lenientFormat for $description",
                        e
                    )
                "<$description threw ${e.javaClass.name}>"
            }
        }
        // Only a capacity guess of 16 characters per argument; the builder grows past it when
        // needed.
        var builderLength = template.length + args.size * 16
        val builder = StringBuilder(builderLength)
        var templateStart = 0
        var i = 0
        // Stops when the arguments run out or no %s remains, so lenientFormat("%s and %s", "x")
        // gives "x and %s".
        while (i < args.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(stringArgs[i])
            templateStart = placeholderStart + 2
            i++
        }
        builder.append(template, templateStart, template.length)
        // Leftover arguments go in brackets at the end: lenientFormat("a %s", 1, 2) gives "a 1
        // [2]".
        if (i < args.size) {
            builder.append(" [")
            builder.append(stringArgs[i++])
            while (i < args.size) {
                builder.append(", ")
                builder.append(stringArgs[i++])
            }
            builder.append(']')
        }
        return builder.toString()
    }
}
