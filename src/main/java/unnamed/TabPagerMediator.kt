package unnamed

typealias TabPagerMediator = com.google.android.material.tabs.TabLayoutMediator
