package unnamed

typealias MessageData = UiMessageData
