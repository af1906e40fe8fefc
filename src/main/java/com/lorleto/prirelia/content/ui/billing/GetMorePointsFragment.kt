/*
 * Shows the stored consumable products as a list of point packs and wires the link-styled texts
 * and the toolbar back action. onCreateView builds the binding by hand from four looked-up views
 * and throws if any of them is missing. onViewCreated then reads that binding to fill a fresh
 * adapter and attach the click handlers. onResume sets the system bar appearance each time the
 * screen returns. A coroutine bound to the view lifecycle runs collectPoints for as long as the
 * view exists.
 */
package com.lorleto.prirelia.content.ui.billing

import helper.StatusBarHelper
import helper.ViewFinder
import purchase.GetMorePointsFragmentArgs
import purchase.GoToGetAccessClicker
import purchase.ImageAdapter
import purchase.NavigateBack
import purchase.TouchPointsAdapterItem
import purchase.TouchpointClicker
import databinding.FragmentGetMorePointsBinding
import common.AppPreferences
import common.setSpannable
import viewmodel.AppViewModel
import viewmodel.NoteViewModel
import viewmodel.PointsViewModel
import theme.ThemeUtils
import model.ProductType
import transition.SharedAxisTransition
import item.PointItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.lorleto.prirelia.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.text.NumberFormat

@AndroidEntryPoint
class GetMorePointsFragment : Fragment() {
    /**
     * Assigned only on the success path of onCreateView; onViewCreated and the handlers read it,
     * so a failed lookup there means it is never set.
     */
    private lateinit var binding: FragmentGetMorePointsBinding
    private val pointsViewModel: PointsViewModel by activityViewModels()
    private val productViewModel: AppViewModel by activityViewModels()
    private lateinit var getMorePointsAdapter: ImageAdapter
    private val navArgs: GetMorePointsFragmentArgs by navArgs()
    private val billingViewModel: NoteViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate so both transitions are already attached when this fragment is left by a
        // forward navigation and when it is shown again.
        exitTransition = SharedAxisTransition(0, true)
        reenterTransition = SharedAxisTransition(0, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_get_more_points, container, false)

        // Bind the child views; the first one that is missing is reported by its id
        var missingId = R.id.btn_go_to_get_access
        // Each lookup first records its id in missingId, so a null result leaves that id for the
        // exception below and later views are not looked up at all.
        val btnGoToGetAccess = ViewFinder.findChildViewById(view, R.id.btn_go_to_get_access) as AppCompatTextView?
        if (btnGoToGetAccess != null) {
            missingId = R.id.img_get_more_points
            val imgGetMorePoints = ViewFinder.findChildViewById(view, R.id.img_get_more_points) as RecyclerView?
            if (imgGetMorePoints != null) {
                missingId = R.id.txt_get_more_points
                val txtGetMorePoints = ViewFinder.findChildViewById(view, R.id.txt_get_more_points) as AppCompatTextView?
                if (txtGetMorePoints != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewFinder.findChildViewById(view, R.id.toolbar) as Toolbar?
                    if (toolbar != null) {
                        // The cast assumes the layout root is a LinearLayout; any other root type
                        // throws ClassCastException rather than the missing-view error.
                        val root = view as LinearLayout
                        binding = FragmentGetMorePointsBinding(
                            root,
                            btnGoToGetAccess,
                            imgGetMorePoints,
                            txtGetMorePoints,
                            toolbar,
                        )
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // full resource name for the message.
        val missingView = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(missingView))
    }

    override fun onResume() {
        super.onResume()

        // Light system bars unless the dark theme is active
        val isDarkMode = ThemeUtils.isDarkMode(requireActivity())
        // Runs on every resume, so a theme change made while another screen was in front is
        // applied on return; the same flag is passed for both bar arguments.
        val window = requireActivity().window
        val lightBars = !isDarkMode
        StatusBarHelper.setLightSystemBars(window, lightBars, lightBars)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getMorePointsAdapter = ImageAdapter(itemClick = TouchPointsAdapterItem(this))
        binding.imgGetMorePoints.adapter = getMorePointsAdapter

        // If no product list is stored, this block is skipped and the freshly created adapter
        // stays empty.
        AppPreferences.getInstance(requireContext()).getProducts()?.let { productList ->
            val instance = NumberFormat.getInstance()

            val itemList = buildList {
                productList.forEach { product ->
                    when (product.type) {
                        // Only consumable products become point items; every other type is
                        // dropped.
                        ProductType.CONSUMABLE -> {
                            add(
                                PointItem(
                                    itemId = product.productId,
                                    title = "+ ".plus(instance.format(product.totalToken)),
                                    description = product.name,
                                    imageUri = product.emoji,
                                    price = product.unitPrice,
                                ),
                            )
                        }

                        else -> {}
                    }
                }
            }

            // The adapter's own list is replaced in place rather than swapped for a new one, and
            // the adapter is then given the new size.
            getMorePointsAdapter.itemList.apply {
                clear()
                addAll(itemList)
            }
            getMorePointsAdapter.f(getMorePointsAdapter.itemList.size)
        }

        binding.btnGoToGetAccess.apply {
            val text = binding.btnGoToGetAccess.text.toString()
            setSpannable(text, GoToGetAccessClicker(0, this@GetMorePointsFragment))
        }
        binding.txtGetMorePoints.apply {
            val text = binding.txtGetMorePoints.text.toString()
            setSpannable(text, TouchpointClicker())
        }
        binding.toolbar.setNavigationOnClickListener(NavigateBack(this))

        // Launched in the view lifecycle scope, so collectPoints is cancelled when the view is
        // destroyed and started again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            collectPoints(this@GetMorePointsFragment)
        }
    }
}
