/*
 * Copies each emitted login method, null included, into the activity's selectedLoginMethod,
 * replacing the value held before.
 */
package com.lorleto.prirelia.common.ui.login

import kotlinx.coroutines.flow.FlowCollector
import unnamed.LoginMethod

class LoginMethodCollector(
    private val activity: IntroduceActivity
) : FlowCollector<LoginMethod?> {
    override suspend fun emit(value: LoginMethod?) {
        activity.selectedLoginMethod.value = value
    }
}
