package unnamed

typealias Message = UiMessage
