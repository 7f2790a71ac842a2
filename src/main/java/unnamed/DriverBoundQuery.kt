package unnamed

/**
 * All query behaviour comes from QueryHelper with this driver.
 */
class DriverBoundQuery(
    driver: DatabaseDriver,
    variant: Int,
) : QueryHelper(driver)
