/*
 * Turns the purchases stream from InAppHelper into LiveData through TransformedFlow, for the
 * purchased issues screen.
 */
package com.telsanex.avengers.kiosk.ui.purchased

import unnamed.AppDatabase
import unnamed.BaseViewModel
import unnamed.InAppHelper
import unnamed.IssueHelper
import unnamed.TransformedFlow
import unnamed.asLiveData

class PurchasedMagViewModel(
    inAppHelper: InAppHelper,
    val blissDB: AppDatabase,
    val issueHelper: IssueHelper,

) : BaseViewModel() {
    val purchasedMags = TransformedFlow(5, inAppHelper.purchases, this)
        .asLiveData()
}
