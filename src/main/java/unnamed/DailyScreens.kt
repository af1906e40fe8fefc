/*
 * Draws the daily review page and manages its two overlay sheets. DailyPageScreen keeps one
 * remembered flag per top-bar action icon. Tapping an icon sets its flag through setTrue, the
 * matching sheet reads that flag as its visibility, and the sheet's dismiss callback clears it
 * again. The page does not navigate on its own: the round back button invokes onOpenDaily and the
 * bottom button invokes onStartReview, so the caller decides where each one leads. ActionIcon
 * draws each top-bar icon as a square, circle-clipped tap target.
 */
@file:JvmName("DailyScreens")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R

/**
 * The daily page (DailyActivity), in Kotlin: the first commit's compiled form
 * (DailyPageScreen.java, on made-up library names and calls that Java can't make) stays out as a
 * repeat. A top bar (the back button, two action icons), the date header, the intro text and the
 * start-review button. The two icons set the states that the page's sheets (DailySheets.kt) read:
 * the review sheet and the chat history sheet, drawn over the page.
 */
@Composable
fun DailyPageScreen(viewModel: AppViewModel2, onStartReview: () -> Unit, onOpenDaily: () -> Unit) {
    // Remembered so the flags survive recomposition. Both start false, so neither sheet shows on
    // first draw. This flag drives the chat history sheet.
    val secondIconState = remember { mutableStateOf(false) }
    // Drives the review sheet and is raised by the daily_reminder icon.
    val firstIconState = remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxSize().background(colorResource(R.color.page_background))) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The top padding comes before the height, so the bar takes 56 dp in all: 12 dp above
            // a 44 dp band, with 16 dp kept clear inside it on each side.
            Row(
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth().height(44.dp).padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // fillMaxHeight with aspectRatio(1f) turns the 44 dp band into a 44 dp circle. The
                // tap calls onOpenDaily, not the system back dispatcher.
                Box(
                    modifier = Modifier.fillMaxHeight().aspectRatio(1f).clip(CircleShape)
                        .background(colorResource(R.color.dialog_background)).clickable { onOpenDaily() },
                ) {
                    Icon(painterResource(R.drawable.ic_back), null, Modifier.size(22.dp).align(Alignment.Center), tint = colorResource(R.color.text_primary))
                }
                Spacer(modifier = Modifier.weight(1f))
                // One shared pill sits behind both icons. Each ActionIcon inside fills this row's
                // height, so each is 44 dp square.
                Row(modifier = Modifier.fillMaxHeight().clip(CircleShape).background(colorResource(R.color.dialog_background))) {
                    // Scale 1.0 keeps this glyph at 22 dp, while the next icon takes the default
                    // 1.32, about 29 dp.
                    ActionIcon(painterResource(R.drawable.daily_reminder), { firstIconState.setTrue() }, scale = 1.0f)
                    Spacer(modifier = Modifier.width(4.dp))
                    ActionIcon(painterResource(R.drawable.more_semsg), { secondIconState.setTrue() })
                }
            }
            Spacer(modifier = Modifier.height(170.dp))
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                Column {
                    Text("Thursday", color = colorResource(R.color.text_primary), fontSize = 28.sp, fontWeight = FontWeight.SemiBold)
                    Spacer(modifier = Modifier.height(4.dp))
                    Text("Mar.14", color = colorResource(R.color.ring_battery_critical), fontSize = 42.sp, fontWeight = FontWeight.Bold)
                }
                Spacer(modifier = Modifier.weight(1f))
                Icon(painterResource(R.drawable.daily_menu), null, Modifier.size(36.dp).clickable {}, tint = colorResource(R.color.ring_battery_critical))
            }
            Spacer(modifier = Modifier.height(24.dp))
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.Top) {
                Text("一粒沙，进入贝壳，才有机会变成珍珠。", color = colorResource(R.color.button_secondary_text), fontSize = 16.sp, fontWeight = FontWeight.Medium)
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    "每一段记录，都是一粒微小的“闪念”。\n我们的 AI 回顾助手，会帮你温柔地打磨这些沙粒，看清情绪的起伏，整理思绪的脉络，找到成长的方向。\n\n" +
                        "自动提取关键词与情绪变化\n回顾关键片段，发现潜在模式\n给出反思建议，让记录更有价值\n\n从记录开始，理解自己，打磨每一粒闪念，\n直到它，变成属于你的珍珠。",
                    color = colorResource(R.color.button_secondary_text),
                    fontSize = 16.sp,
                )
            }
            // The weighted spacer takes the leftover height, so the start button sits at the
            // bottom of the page however long the text above is.
            Spacer(modifier = Modifier.weight(1f))
            Box(modifier = Modifier.padding(horizontal = 36.dp)) {
                // A full-width 48 dp pill, inset 36 dp on each side by the outer Box.
                Box(
                    modifier = Modifier.fillMaxWidth().height(48.dp).clip(CircleShape).background(colorResource(R.color.text_primary))
                        .clickable { onStartReview() },
                    contentAlignment = Alignment.Center,
                ) {
                    Text("Start Daily Review", color = colorResource(R.color.text_on_primary), fontSize = 17.sp, fontWeight = FontWeight.Medium)
                }
            }
            Spacer(modifier = Modifier.height(44.dp))
            // A Spacer with only navigationBarsPadding is as tall as the navigation bar inset,
            // which keeps the button above the system bar. With no inset it is 0 dp.
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
        // The sheets the two action icons open, over the page.
        DailyReviewSheet(viewModel, firstIconState.value) { firstIconState.value = false }
        // Each dismiss lowers its flag, so a later tap on the same icon opens the sheet again.
        ChatHistorySheet(viewModel, secondIconState.value) { secondIconState.value = false }
    }
}

/**
 * Used as the icon's click, so the lambda only raises the flag and lowering it is left to the
 * sheet's dismiss.
 */
private fun MutableState<Boolean>.setTrue() {
    value = true
}

/** A square, circle-clipped, clickable box with a centred 22 dp icon, scaled by [scale]. */
@Composable
private fun ActionIcon(painter: Painter, onClick: () -> Unit, scale: Float = 1.32f) {
    Box(modifier = Modifier.fillMaxHeight().aspectRatio(1f).clip(CircleShape).clickable { onClick() }) {
        // No tint is passed, so Icon uses its default content colour. The size is 22 dp times
        // scale, for example 22 × 1.32 = 29.04 dp.
        Icon(painter, null, Modifier.size((22f * scale).dp).align(Alignment.Center))
    }
}
