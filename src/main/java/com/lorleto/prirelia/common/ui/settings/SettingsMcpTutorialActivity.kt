/*
 * Shows the MCP setup tutorial for one platform, chosen by the platform key carried in the
 * launching intent.
 */
package com.lorleto.prirelia.common.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import unnamed.ComposeBaseActivity

class SettingsMcpTutorialActivity : ComposeBaseActivity() {

    object TutorialIntents {
        /**
         * Stores the platform's key under the extra name that onCreate reads back and matches
         * against McpPlatform entries.
         */
        fun createIntent(context: Context, platform: McpPlatform): Intent {
            return Intent(context, SettingsMcpTutorialActivity::class.java)
                .putExtra("mcp_tutorial_platform", platform.key)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val platformKey = intent.getStringExtra("mcp_tutorial_platform")
        // A missing or unknown key falls back to CLAUDE_CODE, for example when the intent was not
        // built with createIntent.
        val initialPlatform =
            McpPlatform.entries.find { it.key == platformKey }
                ?: McpPlatform.CLAUDE_CODE

        setStandardComposeContent {
            TutorialContent(initialPlatform, this)
        }
    }
}
