package unnamed

/** A magazine grid's item: the grid and what a tap on an item does. */
class GridItemContent(val grid: MagazineGrid, val onClick: Function1<*, *>)
