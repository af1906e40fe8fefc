package com.lorleto.prirelia

import androidx.lifecycle.ViewModelProvider

/**
 * AndroidViewModelFactory keeps the first Application it is given for the whole process; in a
 * phone there is one, but each Robolectric test makes a new one, so a view model of a later test
 * would get an earlier test's Application (and its preferences). FreshProcessSingletons calls this
 * before each test's application is made.
 */
object FreshViewModelFactory {
    fun reset() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply {
            isAccessible = true
            set(null, null)
        }
    }
}
