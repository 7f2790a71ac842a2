package unnamed

typealias ReviewManager = PromptLauncher
