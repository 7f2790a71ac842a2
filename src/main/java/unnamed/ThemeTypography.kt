package unnamed

typealias ThemeTypography = AppTypography
