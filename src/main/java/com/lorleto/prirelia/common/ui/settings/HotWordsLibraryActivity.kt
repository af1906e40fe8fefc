/*
 * Opens the hot words library screen by passing this activity and the intent's "hot_words_source"
 * extra, or an empty string when it is absent, to HotWordsContent as the activity's composable
 * content.
 */
package com.lorleto.prirelia.common.ui.settings

import android.os.Bundle
import unnamed.BaseActivity
import unnamed.HotWordsContent
import androidx.compose.runtime.internal.ComposableLambdaImpl

class HotWordsLibraryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getStringExtra("hot_words_source").orEmpty()
        setBaseActivityContent(ComposableLambdaImpl(110310699, true, HotWordsContent(this, source)))
    }
}
