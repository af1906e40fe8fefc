package unnamed

/** A quick-create widget's session in memory, kept by its widget id in SessionRegistry. */
class WidgetSession
