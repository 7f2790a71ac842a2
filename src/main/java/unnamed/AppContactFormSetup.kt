package unnamed

import android.content.Context
import com.milibris.prisma.hbr.R

/** The brand of this build, read from its resources. */
class AppContactFormSetup(private val context: Context, private val appSettings: AppSettingsUtil) :
    ContactFormSetup, BrandSetup, PremiumFeatureChecker {
    override val brandId: String = context.getString(R.string.brand_id)
    val appId: AppId? = AppId(context.packageName)
    override val utmSource: String = brandId

    /** Whether the brand sells a subscription, which the news home then offers. */
    fun hasSubscription(): Boolean = context.resources.getBoolean(R.bool.brand_has_subscription)
}
