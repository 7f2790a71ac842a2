package unnamed

typealias DefaultBrandSetup = AppContactFormSetup
