/*
 * Builds a scrollable developer settings screen in Compose. A header row with onBack comes first,
 * then debug, feature test, home status and cache clearing groups, each filled by its own section
 * composable. The screen keeps one coroutine scope and one LoadingStateGuard, shared by the note
 * compose popup and the debug section. It also keeps one set of pending popup ids, which is passed
 * to the feature section. withFirebaseInstallations either resolves the installations value at
 * once or, under deferred init, hands the work to FirebaseInstallationsCoroutine, which removes
 * the popup id when it finishes.
 */
@file:JvmName("SettingsProfileKt")

package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

@Composable
fun SettingsProfile(onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // remember keeps the same guard across recompositions, so the popup and DeveloperSection share
    // its state.
    val languageRefreshGuard = remember { LoadingStateGuard() }
    // This is a plain set, not snapshot state, so adding or removing ids does not trigger
    // recomposition.
    val pendingPopupLoads = remember { mutableSetOf<String>() }

    // 注册笔记编辑页面
    LocalPopupManager.current.popups["note_compose_page"] = {
        NoteComposePage(refreshGuard = languageRefreshGuard)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 开发调试工具区
        ActionRow(text = "开发调试", onBack = onBack)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
        ) {
            Spacer(Modifier.height(20.dp))
            SectionHeader(text = "系统调试")
            SettingsGroup {
                DeveloperSection(scope = scope, refreshGuard = languageRefreshGuard, context = context)
            }
            Spacer(Modifier.height(36.dp))

            // 功能测试区
            SectionHeader(text = "测试功能")
            SettingsGroup {
                FeatureSection(context = context, pendingPopupLoads = pendingPopupLoads)
            }
            Spacer(Modifier.height(36.dp))

            // 首页展示状态区
            SectionHeader(text = "首页展示状态")
            SettingsGroup {
                StatusSection(scope = scope, context = context)
            }
            Spacer(Modifier.height(36.dp))

            // 清除缓存区
            SectionHeader(text = "清除缓存")
            SettingsGroup {
                CacheSection(scope = scope, context = context)
            }
            Spacer(Modifier.height(36.dp))
        }
    }
}

// 延迟初始化时在生命周期作用域内异步获取，同一 popupId 未完成前不重复请求
fun withFirebaseInstallations(
    context: Context,
    pendingPopupLoads: MutableSet<String>,
    popupId: String,
    block: (bsg) -> Unit
) {
    // Without deferred init, the value is resolved synchronously and block runs before returning,
    // and the pending set is not touched.
    if (!FirebaseInitializer.isDeferredInit) {
        val info = arg.e().b(csg::class.java) as bsg
        block(info)
        return
    }
    // A context that is not an nek gets no callback and no toast.
    val activity = context as? nek ?: return
    // add returns false while the id is still present, and FirebaseInstallationsCoroutine's
    // finally removes it.
    if (!pendingPopupLoads.add(popupId)) return
    activity.lifecycleScope.launch {
        FirebaseInstallationsCoroutine(context, block, pendingPopupLoads, popupId)
    }
}
