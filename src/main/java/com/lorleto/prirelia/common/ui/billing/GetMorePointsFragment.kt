/*
 * Lists consumable products the user can buy to get more points and lets them pick one. The view
 * is bound by hand from child lookups, and the adapter is then filled from products stored in
 * AppDataStore with details added by SubscriptionUtils. A tap emits the chosen product into the
 * activity-scoped BillingViewModel, where other screens in the activity can observe it. The two
 * policy texts open URLs, the toolbar navigates up, and a screen-show event is logged when a hint
 * type was passed in. onCreateView must run before onViewCreated because binding is set there.
 */
package com.lorleto.prirelia.common.ui.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import billingui.BaseGetMorePointsFragment
import billingui.GetMorePointsFragmentArgs
import billingui.OtherProductAdapter
import billingui.SubscriptionUtils
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.transition.MaterialSharedAxis
import databinding.FragmentGetMorePointsBinding
import datastore.AppDataStore
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import model.ProductType
import utils.isDarkMode
import utils.setLightSystemBars
import viewmodel.AboutViewModel
import viewmodel.BillingViewModel
import viewmodel.RestoreAudioViewModel
import views.updateForAccessibility

class GetMorePointsFragment : BaseGetMorePointsFragment() {
    private val billingViewModel by activityViewModels<BillingViewModel>()
    private val aboutViewModel by activityViewModels<AboutViewModel>()
    private val restoreAudioViewModel by activityViewModels<RestoreAudioViewModel>()
    private val args by navArgs<GetMorePointsFragmentArgs>()

    /**
     * Assigned only in onCreateView when all four children are found; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentGetMorePointsBinding

    private lateinit var getMorePointsAdapter: OtherProductAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter slides forward along the X axis and return slides backward, so going back reverses
        // the motion.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131427395, container, false)
        // Id of the first child view that could not be found
        var missingId = 2131230958
        val tvMembershipPrivacyPolicy = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131230958)
        if (tvMembershipPrivacyPolicy != null) {
            missingId = 2131231411
            val rvOtherProducts = ViewBindings.findChildViewById<RecyclerView>(view, 2131231411)
            if (rvOtherProducts != null) {
                missingId = 2131231485
                val tvMembershipServiceAgreement = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131231485)
                if (tvMembershipServiceAgreement != null) {
                    missingId = 2131231689
                    val topAppBar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131231689)
                    if (topAppBar != null) {
                        // The inflated root is cast to LinearLayout; the binding holds the root
                        // and the four children that were found.
                        val root = view as LinearLayout
                        binding =
                            FragmentGetMorePointsBinding(
                                root,
                                tvMembershipPrivacyPolicy,
                                rvOtherProducts,
                                tvMembershipServiceAgreement,
                                topAppBar,
                            )
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup returns null; for example, if the first three children are
        // found but the toolbar is not, missingId holds the last id checked and its resource name
        // goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bar appearance is applied again after returning from
        // another screen; in dark mode isLight is false and both flag arguments get false.
        val isDarkMode = isDarkMode(requireActivity())
        val window = requireActivity().window
        val isLight = !isDarkMode
        setLightSystemBars(window, isLight, isLight)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        getMorePointsAdapter =
            OtherProductAdapter { product ->
                lifecycleScope.launch {
                    billingViewModel.selectedProduct.emit(product)
                }
            }
        binding.rvOtherProducts.adapter = getMorePointsAdapter

        lifecycleScope.launch {
            // A null product list becomes empty, so the adapter is cleared rather than left
            // unfilled; only CONSUMABLE products are kept before details are appended.
            val products =
                AppDataStore.getInstance(requireContext())
                    .products
                    .orEmpty()
                    .filter {
                        it.type == ProductType.CONSUMABLE
                    }
                    .let {
                        SubscriptionUtils.appendProductDetails(
                            requireContext(),
                            it,
                        )
                    }

            val items = getMorePointsAdapter.items
            // The adapter's own list is replaced in place rather than reassigned.
            items.clear()
            items.addAll(products)
            getMorePointsAdapter.h(items.size)
        }

        binding.tvMembershipPrivacyPolicy.updateForAccessibility(
            label = binding.tvMembershipPrivacyPolicy.text.toString(),
            onClickAction = {
                IntentUtils.showUrl(requireContext(), EdaShellUrl.MEMBERSHIP_PRIVACY_POLICY)
            },
        )

        binding.tvMembershipServiceAgreement.updateForAccessibility(
            label = binding.tvMembershipServiceAgreement.text.toString(),
            onClickAction = { clickedView ->
                IntentUtils.showUrl(clickedView.context, EdaShellUrl.MEMBERSHIP_SERVICE_AGREEMENT)
            },
        )

        binding.topAppBar.setNavigationOnClickListener { findNavController().navigateUp() }

        viewLifecycleOwner.lifecycleScope.launch {
            // An empty hintType logs nothing; any non-empty value logs the same payload with type
            // point_not_enough, whatever its content.
            if (args.hintType.isNotEmpty()) {
                aboutViewModel.sendEvent(
                    requireContext(),
                    AppLogEvent.BUY_WITH_POINTS_OR_CARD__SCREEN_SHOW,
                    buildJsonObject {
                        put("type", "point_not_enough")
                    },
                )
            }
        }
    }
}
