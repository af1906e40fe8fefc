/*
 * Cycles a state string through its base text plus up to three trailing dots, one step every 1.5
 * seconds, until the coroutine is cancelled.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * 无限循环的加载点点动画
 *
 * 从原文本开始，每隔1.5秒增加一个点，超过三个点时恢复为原文本
 *
 * @param dotsText 状态变量（原文 + 点点）
 * @param originalText 原始基础文本
 */
suspend fun LoadingDotsAnimation(
    dotsText: MutableState<String>,
    originalText: String
) {
    delay(1500L)
    while (true) {
        dotsText.value += "."
        // Assumes dotsText starts as originalText: with "Load", the fourth tick gives four dots,
        // so the text resets to "Load".
        val currentDotsCount = dotsText.value.length - originalText.length
        if (currentDotsCount > 3) {
            dotsText.value = originalText
        }
        delay(1500L)
    }
}
