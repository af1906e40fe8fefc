package unnamed

import android.app.Application
import kotlin.coroutines.cancellation.CancellationException

/**
 * @LaunchLoginViewModel
 * 描述：启动页登录 ViewModel。
 */
class LaunchLoginViewModel(
    private val database: NoteRepository,

    private val loginUseCase: UserRepository,
    application: Application
) : BaseViewModel(application) {

    /**
     * @AuthLogin启动页调用 token 登录
     * 描述：先清空缓存，再用 token 登录；失败时只记录日志。
     */

    suspend fun loginWithToken() {
        // The cache is cleared before the login attempt, so it stays empty even when token login
        // fails.
        database.cache.evictAll()
        try {

            loginUseCase.loginWithToken()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) { 
            // Failures are only logged here; callers see no exception from this method except cancellation.
            AppWarningLog.warn(
                "AuthLogin token login failed during launcher: exception=",
                e.javaClass.simpleName,
                ", message=",
                e.message,
                "OnPrireLia"
            )
            e.printStackTrace()
        }
    }
}
