package unnamed

typealias JsonNameAliases = kotlinx.serialization.json.JsonNames
