package unnamed

/** Paging data as the UI collects it: its flow and the receiver of UI events. */
interface PagingHolder {
    val flow: SourceFlow
    val uiReceiver: Any?
}
