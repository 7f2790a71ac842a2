package unnamed

typealias QueryBuilder = SqlStatement
