/*
 * Provides the sidebar sync UI. One composable waits for a sync cycle to start and finish, then
 * calls the target's onRefreshFinish. The other shows a row with either a syncing label or how
 * long ago the last sync was, plus an icon that spins while syncing. The first composable copies
 * enabled into remembered state on every recomposition, so its running effect's polling loops see
 * new values without restarting.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Date
import com.lorleto.prirelia.R

/**
 * 同步模块 - 用于侧边栏
 */

/**
 * 自动折叠同步状态监听
 * [target] 触发目标
 * [enabled] 是否正在同步
 * 监听 enabled 从 true 变为 false 事件
 */
@Composable
fun SidebarPullSyncAutoCollapse(target: TapSyncTarget, enabled: Boolean) {
    // 记录上一次的同步状态
    val prevEnabled = remember { mutableStateOf(enabled) }
    // 同步 enabled 状态（在外层直接赋值）
    prevEnabled.value = enabled
    // Changing refreshCount or isEnabled() restarts the effect, which cancels any wait in
    // progress, so an interrupted cycle never reaches onRefreshFinish.
    LaunchedEffect(target.refreshCount.value, target.isEnabled()) {
        if (target.isEnabled()) {
            // 仅在启用时才执行并等待操作，关闭时不应该操作
            // 第一阶段：等待 enabled 从 true 变为 false（同步开始和结束）
            withTimeoutOrNull(3000) {
                // If enabled does not turn true within 3000 ms, the wait ends and the effect goes
                // on, so onRefreshFinish is still called for this refresh.
                while (!prevEnabled.value) {
                    delay(100)
                }
            }
            // Polls until enabled turns false; if it never became true within the timeout above,
            // this loop ends at once.
            while (prevEnabled.value) {
                delay(200)
            }
            // This pause always runs before syncing is polled every 500 ms, so onRefreshFinish
            // comes at least 1.2 s after enabled turns false, even when syncing is already false.
            delay(1200)
            // 第二阶段：等待同步任务结束
            while (target.syncing.value) {
                delay(500)
            }
            // 所有同步完成，调用 onRefreshFinish
            target.onRefreshFinish()
        }
    }
}



/**
 * onProgress is called inside the graphicsLayer block, so its value sets the row's alpha at layer
 * time rather than during composition.
 */
@Composable
fun SidebarSyncRow(enabled: Boolean, onProgress: () -> Float, onClick: () -> Unit) {
    val context = LocalContext.current
    val pp = colorResource(R.color.text_default)
    val s = if (enabled) {
        stringResource(R.string.is_syncing)
    } else {
        val s = stringResource(R.string.last_sync)
        val mContext = context.requireMContext()
        // The stored value is treated as seconds since the epoch. When it is missing it reads as
        // 0, which makes diffTime larger than 86400 and selects the date branch for Date(0).
        val lastSyncTime = mContext.spf.getLong("last_sync_time", 0L)
        val nowTime = System.currentTimeMillis()
        val nowTimeSecond = nowTime / 1000
        val diffTime = nowTimeSecond - lastSyncTime
        // Example: a diffTime of 7300 s gives 7300 / 60 / 60 = 2 with integer division, so the
        // two-hours-ago string is shown. Any diffTime under 60, including a negative one from a
        // future timestamp, shows the seconds-ago text.
        val timeString = when {
            diffTime < 60 -> context.getString(R.string.seconds_ago)
            diffTime < 3600 -> {
                val minute = diffTime / 60
                context.getString(R.string.minute_ago, minute.toInt())
            }
            diffTime < 86400 -> {
                val hour = diffTime / 60 / 60
                context.getString(R.string.hour_ago, hour.toInt())
            }
            // lastSyncTime 以秒为单位，Date 需要毫秒
            else -> DateFormats.formatDate(context, Date(lastSyncTime * 1000), nowTime, 8)
        }
        "$s $timeString"
    }
    // Holds the icon rotation in degrees, and the value survives recomposition.
    val animatedProgress = remember { Animatable(0f) }
    // While enabled is true, the rotation loops to 360 over each 1000 ms and restarts from the
    // start value. When enabled turns false, the effect restart cancels the infinite loop and the
    // icon animates back to 0.
    LaunchedEffect(enabled) {
        if (enabled) {
            animatedProgress.animateTo(
                targetValue = 360f,
                animationSpec = infiniteRepeatable(tween(1000, 0, LinearEasing), RepeatMode.Restart) // 旋转
            )
        } else {
            animatedProgress.animateTo(0f)
        }
    }
    Box(
        modifier = Modifier.fillMaxWidth().height(48.dp).graphicsLayer { alpha = onProgress() },
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(2131231523),
                contentDescription = null,
                modifier = Modifier.size(18.dp).graphicsLayer { rotationZ = animatedProgress.value },
                tint = pp
            )
            Spacer(Modifier.width(8.dp))
            Text(s, color = pp, fontSize = 14.sp)
        }
    }
}
