/*
 * Keeps a remembered list of sidebar ads for one placement and refreshes it in a LaunchedEffect.
 * The effect first shows any JSON copy cached in prefs under a key built from placementId and
 * cacheScope. It then fetches the list on IoDispatcher through the config store and the placement
 * resolver. Finally it writes a non-null result back to prefs and to the state. Callers read the
 * returned list, which recomposes when the state changes.
 */
package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * 侧边栏指定 placement 的广告列表。
 *
 * 仅当 [enabled]、传入了 placement id 且设备不是平板时才会加载。
 *
 */
@Composable
internal fun rememberSidebarPlacementAds(
    enabled: Boolean,
    placementId: String?,
    cacheScope: String?,
    prefs: SharedPreferences,
): List<SidebarAd> {
    val ctx = LocalContext.current

    val placementAds = remember {
        mutableStateOf<List<SidebarAd>>(emptyList())
    }

    // Restarts only when enabled, placementId or cacheScope change; a later change to prefs does
    // not rerun it.
    LaunchedEffect(enabled, placementId, cacheScope) {
        if (!enabled) return@LaunchedEffect

        // 平板不展示
        if (placementId == null || placementId.isBlank() ||
            ctx.resources.configuration.smallestScreenWidthDp >= 600
        ) return@LaunchedEffect

        val configManager = ConfigManager.factory
        val resolver = configManager.getInstance(ctx).placementResolver(placementId)
            ?: return@LaunchedEffect

        // Example: placementId "home" with a null cacheScope gives the key ads:home:null, since a
        // string template prints a null value as the text null.
        val cacheKey = "ads:$placementId:$cacheScope"

        // Any parse failure, including a stored JSON null that trips the !!, sets the state to an
        // empty list instead of failing the effect.
        placementAds.value = runCatching {
            prefs.getString(cacheKey, null)
                ?.let { ApiRequests.gson.fromJson(it, Array<SidebarAd>::class.java)!!.toList() }
                .orEmpty()
        }.getOrDefault(emptyList())

        val list = try {
            withContext(IoDispatcher.instance) {
                val api = ApiClientHolder2.factory.getInstance(ctx)
                val configStore = api.getConfigStore()
                val requestId = api.requestId()
                val call = configStore.getSidebarAds(
                    SidebarAdsRequest(id = requestId),
                    resolver,
                )
                val cachedId = api.cachedId
                val token = resolver.resolve(
                    ConfigManager.factory.getInstance(ctx).uid(),
                    ConfigManager.factory.getInstance(ctx).getAccessToken(),
                )
                val response = ApiRequests.callWithDefaults(
                    call = call,
                    type = SidebarAdsResponse::class.java,
                    cachedId = cachedId,
                    token = token,
                )
                response?.list
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return@LaunchedEffect
        }

        // 更新缓存
        try {
            resolver.resolve(
                configManager.getInstance(ctx).uid(),
                configManager.getInstance(ctx).getAccessToken(),
            )
            // A null response keeps the cached list on screen and leaves prefs unchanged.
            if (list != null) {
                val json = ApiRequests.gson.toJson(list)
                prefs.edit().putString(cacheKey, json).apply()
                placementAds.value = list
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // 缓存更新失败时忽略
        }
    }

    return placementAds.value
}
