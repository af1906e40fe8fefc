/*
 * Shows the detail screen for one push message: it reads a message id from the launching intent,
 * sets Compose content built from this activity and that id, and fetches the detail on the IO
 * dispatcher. Each loadDetail call bumps loadGeneration and cancels the previous job. fetchDetail
 * compares its captured generation with the current one before it writes the skeleton, error or
 * detail values in uiState.
 */
package com.lorleto.prirelia.common.ui.push

import android.os.Bundle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ApiClientHolder2 as ApiClientHolder
import unnamed.ApiRequests
import unnamed.BaseActivity
import unnamed.DebugLog
import unnamed.PushMessage
import unnamed.PushMessageDetailContent
import unnamed.PushMessageDetailRequest
import unnamed.PushMessageDetailUiState
import unnamed.detail
import unnamed.getApiService
import unnamed.getClientInfo
import unnamed.isLoadErrorVisible
import unnamed.isSkeletonVisible
import unnamed.responseKey
import androidx.compose.runtime.currentComposer

class PushMessageDetailActivity : BaseActivity() {

    /**
     * Holds the skeleton, error and detail values that fetchDetail writes from an IO coroutine.
     */
    internal val uiState = PushMessageDetailUiState()

    /** 最新一次发起的拉取请求；再次拉取时取消前一次未完成的 job，响应回来 generation 也会丢弃陈旧结果 */
    private var loadJob: Job? = null

    /**
     * Volatile so the IO coroutine reads the value most recently written by loadDetail.
     */
    @Volatile
    private var loadGeneration: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val messageId = intent.getStringExtra("messageId")
        // A missing or blank id closes the screen before any content is set or request started.
        if (messageId.isNullOrBlank()) {
            finish()
            return
        }

        // The content lambda as Kotlin writes it (the compiled form wraps it in a ComposableLambdaImpl).
        setContentWrapper { PushMessageDetailContent(this, messageId).invoke(currentComposer, 0) }
        loadDetail(messageId)
    }

    internal fun loadDetail(messageId: String) {
        // Example: the first load sets generation 1 and a retry sets 2, so a late response from
        // request 1 fails the generation checks and is dropped.
        loadGeneration++
        val requestGeneration = loadGeneration
        loadJob?.cancel()
        loadJob = launch(Dispatchers.IO) {
            fetchDetail(messageId, requestGeneration)
        }
    }

    private suspend fun fetchDetail(messageId: String, requestGeneration: Int) {
        // A request superseded before it starts leaves the skeleton and error flags untouched.
        if (requestGeneration != loadGeneration) {
            return
        }
        uiState.isSkeletonVisible.value = true
        uiState.isLoadErrorVisible.value = false
        try {
            val apiClient = ApiClientHolder.getInstance(this@PushMessageDetailActivity)
            val apiService = apiClient.getApiService()
            val response = apiService.getPushMessageDetail(PushMessageDetailRequest(apiClient.getClientInfo(), messageId))
            // A null result is treated as a failed load and logged with the raw response code.
            val detail = ApiRequests.callWithDefaults(response, PushMessage::class.java, apiClient.responseKey)
            // 请求未被取消但 generation 已翻新时，同样丢弃陈旧结果
            if (requestGeneration != loadGeneration) {
                return
            }
            if (detail != null) {
                uiState.detail.value = detail
            } else {
                DebugLog.logMessage(
                    "push message detail load failed, messageId: $messageId, code: ${response.code}",
                    "OnPrireLia"
                )
                uiState.isLoadErrorVisible.value = true
            }
        } catch (e: CancellationException) {
            // Rethrows so that cancellation by a newer load is not logged or shown as a load
            // error.
            throw e
        } catch (e: Exception) {
            DebugLog.logMessage(
                "push message detail load error, messageId: $messageId, message: ${e.message}",
                "OnPrireLia"
            )
            // Only the newest request may show the error.
            if (requestGeneration == loadGeneration) {
                uiState.isLoadErrorVisible.value = true
            }
        } finally {
            // A stale request must not hide the skeleton, because the newer request has already
            // turned it on.
            if (requestGeneration == loadGeneration) {
                uiState.isSkeletonVisible.value = false
            }
        }
    }
}
