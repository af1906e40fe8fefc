/*
 * Shows a web page inside a Compose scaffold whose top bar carries a title and a back action, both
 * taken from navigation arguments. The arguments are read in onViewCreated. If either is missing,
 * the fragment leaves the back stack before any content is set. The back action and the back path
 * use the same popBackStack on the navigation controller.
 */
package com.lorleto.prirelia.common.ui.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.transition.MaterialSharedAxis
import databinding.RestoreAudioBinding
import navargs.WebViewArgs

class WebViewFragment : Fragment() {
    /**
     * Lazy delegate for the WebViewArgs navigation arguments; it is only read in onViewCreated,
     * once the fragment's arguments bundle is attached.
     */
    private val viewModelLazy =
    navArgs<WebViewArgs>()

    private lateinit var binding: RestoreAudioBinding

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)

        // Enter slides forward along the X axis and return slides backward, so arriving and
        // leaving move in opposite directions.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RestoreAudioBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val args = viewModelLazy.value

        // Both checks are evaluated because `or` does not short-circuit; a null or empty title or
        // url pops the screen and returns, which is why the `!!` on args.title and args.url below
        // never see null.
        if (args.title.isNullOrEmpty() or args.url.isNullOrEmpty()) {
            findNavController().popBackStack()
            return
        }

        // The Compose tree is installed only after the argument check passes, so a popped fragment
        // never composes anything.
        binding.composeViewA.setContent {
            MaterialTheme {
                Scaffold(
                    topBar = {
                        WebViewTopBar(
                            title = args.title!!,
                            onBackClick = findNavController()::popBackStack,
                        )
                    },
                ) { innerPadding ->
                    WebViewScreen(
                        url = args.url!!,
                        modifier = Modifier.padding(innerPadding),
                    )
                }
            }
        }
    }
}
