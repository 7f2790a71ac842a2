package unnamed

/** The pager's helper: which list its pages come from. */
class NewsDetailHelper
