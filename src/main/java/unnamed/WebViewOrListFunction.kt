/*
 * One function class with two behaviors, chosen by the constructor. The activity constructor sets
 * mode 0, which builds a WebView from a Context with JavaScript on but file, content and network
 * loading off. The no-argument constructor sets mode 1, which turns a saved list back into
 * attribute entries.
 */
package unnamed

import android.content.Context
import android.webkit.WebView
import com.lorleto.prirelia.common.ui.settings.devices.DeviceConnectionHistoryActivity

class WebViewOrListFunction private constructor(
    val mode: Int,
) : Function1<Any?, Any> {
    /**
     * The activity argument is not stored; it only chooses mode 0.
     */
    constructor(activity: DeviceConnectionHistoryActivity) : this(0)

    constructor() : this(1)

    override fun invoke(input: Any?): Any {
        val m: Any
        when (mode) {
            0 -> {
                val view = WebView(input as Context)
                view.settings.javaScriptEnabled = true
                view.settings.allowFileAccess = false // 禁用文件访问
                view.settings.allowContentAccess = false // 禁用内容访问
                view.settings.blockNetworkLoads = true // 禁止加载网络资源
                view.settings.builtInZoomControls = true // 启用缩放
                view.settings.displayZoomControls = false // 不显示缩放按钮
                m = view
            }
            else -> {
                val list = input as List<*>
                val it = list.iterator()
                // Sized to the input, because each element yields exactly one entry, in input
                // order.
                val factory = ArrayList<AttributeBuilder.Entry>(list.size)

                while (it.hasNext()) {
                    val element = it.next()
                    var item: AttributeBuilder.Entry? = null
                    // Only elements other than false and null are passed to the entry saver's
                    // restore.
                    if (element != false && element != null) {
                        item = AttributeSavers.entrySaver.restore.invoke(element) as AttributeBuilder.Entry?
                    }
                    factory.add(item!!)
                }
                m = factory
            }
        }
        return m
    }
}
