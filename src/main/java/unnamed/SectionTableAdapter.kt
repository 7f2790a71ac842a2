package unnamed

/** The Section table's column adapters. */
class SectionTableAdapter
