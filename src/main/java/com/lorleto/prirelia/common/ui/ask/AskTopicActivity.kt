/*
 * Opens the topic named by the extra_topic_id intent extra and closes at once when that extra is
 * missing or blank. Otherwise it shows the topic content and starts loading the topic in the view
 * model's scope.
 */
package com.lorleto.prirelia.common.ui.ask

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.AskTopicContent
import unnamed.AskTopicViewModel
import unnamed.BaseComposeActivity

class AskTopicActivity : BaseComposeActivity() {
    val viewModel: AskTopicViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val topicId = intent.getStringExtra("extra_topic_id")
        // The return keeps onCreate from setting content or starting a load.
        if (topicId.isNullOrBlank()) {
            finish()
            return
        }

        setComposeContent {
            AskTopicContent(onClose = ::finish)
        }

        val viewModel = viewModel
        viewModel.viewModelScope.launch {
            viewModel.loadTopic(topicId)
        }
    }
}
