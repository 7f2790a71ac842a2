/*
 * Holds the database for sub-category access.
 */
package unnamed

class SubCategoryRepository(val database: Database)
