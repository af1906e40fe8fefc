package com.lorleto.prirelia.common.ui.account

class ShowMediaSelectorCoroutine(
    // 这里注入了 AccountDetailsFragment 实例，以便在 run() 方法中访问它
    private val fragment: AccountDetailsFragment
) {
    /**
     * Needs the fragment's onCreate to have run, since mediaSelector is lateinit.
     */
    fun run() {
        fragment.mediaSelector.show(fragment)
    }
}
