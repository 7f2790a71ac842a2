package unnamed

typealias ReviewState = PromptRules
