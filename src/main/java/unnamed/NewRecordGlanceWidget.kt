package unnamed

import android.content.Context

class NewRecordGlanceWidget(value: Int): WidgetRefreshTarget(value){
    override suspend fun provideGlance(context: Context, navigator: CalendarNavigator){
        // The action is built and rendered inside the scope tagged "new_record".
        WidgetTelemetry.provideWithLifetime("new_record", navigator){
            val action = NewRecordShortcutAction(navigator)
            val content = jic(-1883842231, action, true)
            GlanceWidgetContent.renderWidgetContent(content = content)
        }
    }
}
