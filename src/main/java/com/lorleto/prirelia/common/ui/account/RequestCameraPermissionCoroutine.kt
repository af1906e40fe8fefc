/*
 * Asks for the CAMERA permission through the fragment's MediaSelector launcher, passing a string
 * resource with the request.
 */
package com.lorleto.prirelia.common.ui.account

import util.PermissionRequester

class RequestCameraPermissionCoroutine(
    private val fragment: AccountDetailsFragment
) {
    fun run() {
        PermissionRequester.request(
            fragment.mediaSelector.cameraPermissionLauncher,
            android.Manifest.permission.CAMERA,
            fragment,
            2131886531
        )
    }
}
