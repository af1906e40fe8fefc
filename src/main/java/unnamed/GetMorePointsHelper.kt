/*
 * Builds pieces of the "get more points" purchase flow: a filter that turns consumable products
 * into display items, an action sheet for picking a pay type, and a launcher for the points
 * screen. The sheet is shown while holder.loading is true. Each row click, or a dismiss, launches
 * a coroutine that sends one value into holder.results: WECHAT, ALIPAY or null. Whatever reads
 * that channel learns the choice from it. A pointer handler that ignores taps is also provided.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.common.ui.billing.GetMorePointsActivity
import java.text.NumberFormat
import com.lorleto.prirelia.R
import unnamed.PointProduct as PointsProductItem
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch

object GetMorePointsHelper {
    // Maps the consumable products to the items shown on the "get more points" screen
    val getMorePointsProductFilter: suspend (Context, List<AppProduct>) -> List<PointsProductItem> =
        { _, products ->
            val numberFormat = NumberFormat.getInstance()
            val result = ArrayList<PointsProductItem>()
            for (product in products) {
                // Only CONSUMABLE products are kept, so an empty list, or one with no consumables,
                // yields an empty result.
                if (product.type == ProductType.CONSUMABLE) {
                    // The label is "+ " plus totalToken formatted with the default locale's
                    // grouping, e.g. 12000 becomes "+ 12,000" in an English locale; the currency
                    // symbol and code are fixed as "¥" and "CNY".
                    val card = PointsProductItem(
                        product,
                        "+ " + numberFormat.format(product.totalToken),
                        product.name,
                        product.emoji,
                        product.unitPrice,
                        "¥",
                        "CNY",
                    )

                    result.add(card)
                }
            }

            result
        }

    @Composable
    fun PayTypeSelectorActionSheet(holder: LoadingStateHolder) {
        // This scope is tied to the composition, so pending sends are cancelled if the sheet
        // leaves composition.
        val coroutineScope = rememberCoroutineScope()
        // The sheet does not hide itself: it stays until holder.loading turns false, and an
        // outside tap only sends null, meaning no pay type was picked.
        ActionSheet(
            visible = holder.loading.value,
            dismissOnClickOutside = true,
            onDismissRequest = { coroutineScope.launch { PayTypeNoneCollector(holder).run() } },
        ) {
            // The pay types to choose from (ConfirmButtonsRenderer's rows): WeChat Pay, Alipay.
            Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
                // The click launches a coroutine because send suspends and the click callback does
                // not.
                TitledContent({ coroutineScope.launch { WechatPayEmitter(holder).run() } }, painterResource(R.drawable.ic_pay_wechat), stringResource(R.string.pay_wechat))
                Spacer(modifier = Modifier.height(24.dp))
                TitledContent({ coroutineScope.launch { AlipayPayEmitter(holder).run() } }, painterResource(R.drawable.ic_pay_alipay), stringResource(R.string.pay_alipay))
            }
        }
    }

    @Composable
    fun TitledContent(
        onClick: () -> Unit,
        painter: Painter,
        title: String,
    ) {
        // clip comes before background so the grey fill gets the rounded corners, and padding
        // comes after clickable so the whole 72dp row, padding included, responds to clicks.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(R.color.grey), RectangleShape)
                .clickable { onClick() }
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No content description, since the title text beside the icon names the option.
            Image(painter = painter, contentDescription = null, modifier = Modifier.size(36.dp))
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = title,
                color = colorResource(R.color.colorOnSurface),
                fontSize = 18.sp,
            )
        }
    }

    /**
     * Each emitter's run suspends in send until holder.results accepts the value.
     */
    class WechatPayEmitter(private val holder: LoadingStateHolder) {
        suspend fun run() {
            holder.results.send(AppStore.WECHAT)
        }
    }

    /**
     * null is the value for a dismissed sheet, with no pay type chosen.
     */
    class PayTypeNoneCollector(private val holder: LoadingStateHolder) {
        suspend fun run() {
            holder.results.send(null)
        }
    }

    class AlipayPayEmitter(private val holder: LoadingStateHolder) {
        suspend fun run() {
            holder.results.send(AppStore.ALIPAY)
        }
    }

    /**
     * Detects taps and does nothing with them; INSTANCE is one shared handler, so callers need not
     * create new ones.
     */
    class PointerInputHandler : PointerInputEventHandler {
        override suspend fun PointerInputScope.invoke() {
            detectTapGestures(onTap = {})
        }

        companion object {
            @JvmField
            val INSTANCE = PointerInputHandler()
        }
    }

    /**
     * The fromNoteDetail extra is always put, while entryPoint is put only when filed is non-null;
     * both branches then start the same intent.
     */
    fun startGetMorePointsActivity(context: Context, filed: String? = null, fromNoteDetailView: Boolean = false) {
        val cls = GetMorePointsActivity::class.java
        val intent = Intent(context, cls)
        if (context !is Activity) {
            intent.addFlags(268435456)
        }
        intent.putExtra("fromNoteDetail", fromNoteDetailView)
        if (filed != null) {
            intent.putExtra("entryPoint", filed)
            context.startActivity(intent)
            return
        }
        context.startActivity(intent)
    }
}
