/*
 * Shows the given items as a non-scrolling list with dividers and rounded corners inside a popup.
 * The list is measured once at construction, after its adapter and layout manager are set, so the
 * popup height and contentWidth reflect every item. Taps go through the adapter's click handler to
 * onItemClick.
 */
package com.lorleto.prirelia.common.widget.popup

import com.lorleto.prirelia.R

import unnamed.ItemClickHandler
import unnamed.PopupAdapter
import unnamed.PopupItem

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class CommonPopupWindow(
    context: Context,
    dataList: List<PopupItem>,
    onItemClick: (Int) -> Unit
) : PopupWindow(context) {

    /**
     * Natural width of the list, measured during construction, so it is known before the popup is
     * shown.
     */
    val contentWidth: Int

    init {
        val recyclerView = RecyclerView(context).apply {
            // Clipping to the rounded outline keeps item backgrounds inside the popup's corners.
            clipToOutline = true
            outlineProvider = RoundOutlineProvider(
                resources.getDimension(R.dimen.drawer_popup_window_radius)
            )
            overScrollMode = View.OVER_SCROLL_NEVER
            setHasFixedSize(true)
            layoutManager = NonScrollingLayoutManager()
            addItemDecoration(DividerItemDecoration(this, context))
            adapter = PopupAdapter(dataList, ItemClickHandler(this@CommonPopupWindow, 0, onItemClick))
        }

        contentView = recyclerView
        elevation = context.resources.getDimension(R.dimen.drawer_popup_window_elevation)

        isOutsideTouchable = true
        isTouchable = true

        setBackgroundDrawable(
            ContextCompat.getDrawable(
                context, R.drawable.background_popup_window
            )
        )

        // Measures with no constraints so the list takes its full natural size; this needs the
        // adapter and layout manager set above.
        recyclerView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        // The popup height follows the measured height of the list
        height = View.MeasureSpec.makeMeasureSpec(
            recyclerView.measuredHeight, View.MeasureSpec.UNSPECIFIED
        )

        contentWidth = recyclerView.measuredWidth
        val contentHeight = recyclerView.measuredHeight
    }
}
