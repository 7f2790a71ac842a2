package unnamed

typealias BrandSetupImpl = AppContactFormSetup
