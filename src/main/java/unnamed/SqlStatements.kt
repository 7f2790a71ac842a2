/*
 * Runs a parameterless statement; the 0 tells the driver no parameters follow.
 */
package unnamed

import app.cash.sqldelight.db.SqlDriver

/** Runs one SQL statement without arguments on a driver. */
object SqlStatements {
  fun execute(driver: SqlDriver, identifier: Int?, sql: String) {
    driver.execute(identifier, sql, 0)
  }
}
