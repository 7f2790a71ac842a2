package unnamed

/** SQLDelight's transaction, as the transaction bodies name it. */
typealias Transaction = app.cash.sqldelight.TransactionWithoutReturn
