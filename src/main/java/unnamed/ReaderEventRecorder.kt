package unnamed

/** Records the reader's events; the kiosk issue (9) brings the full class. */
class ReaderEventRecorder(val dispatchers: DispatcherProvider)
