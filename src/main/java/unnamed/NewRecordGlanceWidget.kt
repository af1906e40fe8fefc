package unnamed

import android.content.Context
import androidx.compose.runtime.internal.ComposableLambdaImpl

class NewRecordGlanceWidget(value: Int): WidgetRefreshTarget(value){
    override suspend fun provideGlance(context: Context, navigator: CalendarNavigator){
        // The action is built and rendered inside the scope tagged "new_record".
        WidgetTelemetry.provideWithLifetime("new_record", navigator){
            val action = NewRecordShortcutAction(navigator)
            val content = ComposableLambdaImpl(-1883842231, true, action)
            GlanceWidgetContent.renderWidgetContent(content = content)
        }
    }
}
