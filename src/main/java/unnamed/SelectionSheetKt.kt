/*
 * Renders a plan comparison table in Compose, with one row per BillingFeatureComparisonRow.
 * OptionList lays out each row in order: a feature-name cell that can be tapped and can carry an
 * info icon, a 60dp summary cell, and one 60dp cell per plan, with a divider between rows. The
 * summary cell shows the selected plan's value, or the row subtitle when nothing is selected.
 * Every value cell goes through Indicator, which turns the "✓" and "×" markers into icons and
 * shows any other text as is. Plus cells get a faint background whose corners round only on the
 * first and last rows, so the column reads as one rounded strip.
 */
@file:JvmName("SelectionSheetKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R

@Composable
internal fun OptionList(
    items: List<BillingFeatureComparisonRow>,
    modifier: Modifier = Modifier,
    onSelect: (() -> Unit)? = null,
    plans: List<BillingPlan>,
    selected: BillingPlan? = null,
) {
    // Nothing is drawn when either list is empty, so the loop below always has at least one row
    // for its first and last row checks.
    if (items.isEmpty() || plans.isEmpty()) return

    // Faint 3% theme tint painted behind every Plus plan cell.
    val thirdRow = colorResource(R.color.color_theme).copy(alpha = 0.03f)
    val divider = colorResource(R.color.gray).copy(alpha = 0.6f)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
    ) {
        items.forEachIndexed { idx, row ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = row.rowHeight.dp)
                    .height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Feature name column
                Row(
                    modifier = (if (row.onClick != null)
                        Modifier.weight(1f).pointerInput(Unit) {
                            // Tap detection is attached only when the row has onClick; otherwise
                            // the cell just takes the remaining width.
                            detectTapGestures(onTap = { row.onClick?.invoke() })
                        }
                    else Modifier.weight(1f)
                            ).fillMaxHeight().padding(horizontal = 8.dp, vertical = 10.dp)
                        , verticalAlignment = Alignment.CenterVertically
                ) {
                    // A weight without fill lets this column shrink to its content instead of
                    // always taking the full share.
                    Column(
                        modifier = Modifier.weight(1f, fill = false)
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The weighted text is measured after the unweighted icon, so a long
                            // feature name wraps and the info icon stays visible.
                            Text(
                                text = row.feature,
                                color = colorResource(if (row.isHeader) R.color.iron else R.color.black),
                                fontSize = 14.sp,
                                fontWeight = if (row.isHeader) FontWeight.SemiBold else FontWeight.Medium,
                                textDecoration = if (row.underline) TextDecoration.Underline else TextDecoration.None,
                                modifier = Modifier.weight(1f, fill = false)
                            )

                            // Info icon
                            if (row.showInfo && onSelect != null) {
                                // The info icon needs both showInfo and a non-null onSelect,
                                // because clickable needs a real callback.
                                Spacer(Modifier.width(4.dp))
                                // With a free line the icon is 24dp with 5dp padding, which leaves
                                // a 14dp glyph (24 − 2×5) inside a larger touch target. Without it
                                // the icon is a bare 14dp.
                                if (row.free != null) {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_info_dashed),
                                        contentDescription = row.feature,
                                        modifier = Modifier
                                            .size(24.dp)
                                            .clickable(onClick = onSelect)
                                            .padding(5.dp),
                                        tint = colorResource(R.color.info_tint)
                                    )
                                } else {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_info_dashed),
                                        contentDescription = row.feature,
                                        modifier = Modifier
                                            .size(14.dp)
                                            .clickable(onClick = onSelect),
                                        tint = colorResource(R.color.info_tint)
                                    )
                                }
                            }
                        }

                        // Optional smaller grey line shown under the feature name.
                        row.free?.let {
                            Text(
                                text = it,
                                color = colorResource(R.color.iron),
                                fontSize = 12.sp
                            )
                        }
                    }
                }

                // Plan columns
                Box(
                    modifier = Modifier.width(60.dp).padding(vertical = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // With a selection, header rows show the plan label and other rows show that
                    // plan's value; for example, Pro on a non-header row gives row.proValue. With
                    // no selection, the subtitle is shown.
                    val value = if (selected != null) {
                        when (row.isHeader) {
                            true -> selected.label
                            false -> {
                                // This when is used as a value with no else, so the compiler
                                // requires Pro and Plus to cover every BillingPlan. A new plan
                                // needs a branch here and below.
                                when (selected) {
                                    BillingPlan.Pro -> row.proValue
                                    BillingPlan.Plus -> row.plusValue
                                }
                            }
                        }
                    } else {
                        row.subtitle
                    }
                    // With no selection the colour falls back to iron, and only header text is
                    // drawn SemiBold.
                    Indicator(value, selected?.colorId ?: R.color.iron, row.isHeader)
                }

                // One fixed-width cell is drawn per plan, in list order.
                plans.forEach { zValue ->
                    val shape = when {
                        // The first row rounds only its top corners and the last row only its
                        // bottom corners. With a single item the first branch wins, so only the
                        // top is rounded.
                        idx == 0 -> RoundedCornerShape(
                            topStart = 8.dp,
                            topEnd = 8.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        )

                        idx == items.size - 1 -> RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = 8.dp,
                            bottomEnd = 8.dp
                        )

                        else -> RoundedCornerShape(0.dp)
                    }
                    // Only Plus cells get the tinted background; cells for other plans stay
                    // transparent.
                    Box(
                        modifier = (if (zValue == BillingPlan.Plus)
                            Modifier.fillMaxHeight().width(60.dp).background(thirdRow, shape)
                        else Modifier.fillMaxHeight().width(60.dp))
                            , contentAlignment = Alignment.Center
                    ) {
                        // Same value lookup as the summary cell, but with no fallback, since every
                        // plan is known here.
                        val value = when (row.isHeader) {
                            true -> zValue.label
                            false -> {
                                when (zValue) {
                                    BillingPlan.Pro -> row.proValue
                                    BillingPlan.Plus -> row.plusValue
                                }
                            }
                        }
                        // Always passes true, so text values in the plan columns are SemiBold.
                        Indicator(value, zValue.colorId, true)
                    }
                }
            }

            // A 0.6dp divider goes after every row except the last.
            if (idx != items.size - 1) {
                // Style the divider
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(0.6.dp)
                        .background(divider)
                )
            } else Unit
        }
    }
}

/**
 * Shows "✓" as a check icon tinted with colorId, "×" as a cancel icon, and any other string as
 * 13sp text in colorId, SemiBold when checked.
 */
@Composable
internal fun Indicator(text: String, colorId: Int, checked: Boolean) {
    // The match is exact, so a marker with extra spaces falls through to plain text.
    if (text == "✓") {
        Icon(
            painter = painterResource(R.drawable.ic_billing_check),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colorResource(colorId)
        )
    } else if (text == "×") {
        // The cancel icon is always iron and ignores colorId.
        Icon(
            painter = painterResource(R.drawable.ic_billing_cancel),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colorResource(R.color.iron)
        )
    } else {
        Text(
            text = text,
            color = colorResource(colorId),
            fontSize = 13.sp,
            fontWeight = if (checked) FontWeight.SemiBold else FontWeight.Medium
        )
    }
}
