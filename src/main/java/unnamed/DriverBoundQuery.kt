/*
 * Binds SQLDelight's TransacterImpl to the given SqlDriver, so transactions run on that driver.
 */
package unnamed

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

class DriverBoundQuery(
    driver: SqlDriver,
    variant: Int,
) : TransacterImpl(driver)
