package unnamed

/** Runs one SQL statement without arguments on a driver. */
object SqlStatements {
  fun execute(driver: Driver, identifier: Int?, sql: String) {
    driver.execute(identifier, sql, 0)
  }
}
