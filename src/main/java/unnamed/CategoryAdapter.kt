package unnamed

typealias CategoryAdapter = CategoryPagerAdapter
