package unnamed

typealias BrandConfig = BrandSetup
