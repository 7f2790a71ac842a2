package unnamed

/** The Category table's column adapters. */
class CategoryTableAdapter(val displayTypeAdapter: ValueAdapter)
