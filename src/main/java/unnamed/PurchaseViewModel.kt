package unnamed

typealias PurchaseViewModel = com.telsanex.bliss.billing.subscription.purchasely.PurchaselyViewModel
