package unnamed

import android.app.Activity
import android.os.Build
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.work.Configuration
import com.android.billingclient.api.BillingClient
import com.milibris.prisma.hbr.R
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.kiosk.ui.KioskBrandFragment
import com.telsanex.avengers.kiosk.ui.MagFragment
import com.telsanex.avengers.kiosk.ui.all.AllMagsFragment
import com.telsanex.avengers.news.detail.list.NewsDetailPagingFragment
import com.telsanex.avengers.news.list.section.SectionNewsListFragment
import com.telsanex.bliss.ui.reader.ReaderActivity
import com.telsanex.data.model.news.NewsItem
import com.telsanex.youpub.player.VideoPlayerIds
import kotlin.jvm.internal.Lambda
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared lazy initializer; [kind] selects which value is built from [target].
 */
class ViewModelInitializer(@JvmField val kind: Int, @JvmField val target: Any?) :
    Lambda<Any?>(0), Function0<Any?> {
    /**
     * Each kind reads target as a different type, and a target of the wrong type throws
     * ClassCastException at the cast. Kinds 1, 5–7, 12, 13 and 16–19 are handled by
     * createViewModelFactory, and kinds 21–25 by createItemState, so those branch lists must stay
     * in step.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                target as ShopConnectorItem
                val factory: ViewModelProvider.Factory = IndexedViewModelFactory(3)
                val store: ViewModelStore = target.host.viewModelStore
                val defaultCreationExtras: CreationExtras =
                    target.host.defaultViewModelCreationExtras
                // ViewModelProvider returns the instance already in the host's store if there is
                // one, so the factory runs only on the first request.
                return ViewModelProvider(store, factory, defaultCreationExtras).get(ShopConnectorViewModel::class)
            }

            1 -> {
                return createViewModelFactory()
            }

            2 -> {
                val builder = Configuration.Builder()
                target as AvengersApplication
                // WorkManager then creates its workers through the application's worker factory.
                builder.setWorkerFactory(target.workerFactory.get())
                return builder.build()
            }

            3 -> {
                target as ValueHolder
                return target.value
            }

            4 -> {
                target as NodeHolder
                val node = (target.content as NodeContent).node
                val parent = NodeUtils.findParent(node)
                // Any missing link (no parent, no child or no child state) yields false rather
                // than failing.
                if (parent != null) {
                    val child = (parent as ParentNode).child
                    if (child != null) {
                        val childState = NodeUtils.getChildState(child)
                        if (childState != null) {
                            return childState.isActive
                        }
                    }
                }
                return false
            }

            5 -> {
                return createViewModelFactory()
            }

            6 -> {
                return createViewModelFactory()
            }

            7 -> {
                return createViewModelFactory()
            }

            8 -> {
                run {
                    target as WrapperHolder

                    val obj = target.owner
                    val wg = AssistedViewModelFactory(2, target.viewModelFactory, target.category)
                    val defaultCreationExtras: CreationExtras
                    // Owners that supply no default extras get CreationExtras.Empty, so the
                    // factory cannot rely on any extras being present.
                    if (obj is HasDefaultViewModelProviderFactory) {
                        defaultCreationExtras =
                            obj.defaultViewModelCreationExtras
                    } else {
                        defaultCreationExtras = CreationExtras.Empty
                    }
                    return ViewModelProvider(obj.viewModelStore, wg, defaultCreationExtras)
                        .get(FogCategoryViewModel::class)
                }
            }


            9 -> {
                // The expected target type has no instances, so this cast can never succeed
                if (target != null) {
                    throw java.lang.ClassCastException()
                }
                throw java.lang.NullPointerException()
            }

            10 -> {
                target as PlayerIdsProvider
                val optString = target.config.getString("dailymotion_players")
                // A missing or blank setting means there are no player ids, and null is returned
                // instead of throwing.
                if (optString.isNullOrBlank()) {
                    return null
                }
                // getString throws JSONException for malformed text or a missing key, and both
                // cases return null.
                try {
                    val jSONObject = JSONObject(optString)
                    return VideoPlayerIds(
                        jSONObject.getString("autoplayOn"),
                        jSONObject.getString("autoplayOff")
                    )
                } catch (e: JSONException) {
                    return null
                }
            }

            11 -> {
                target as Activity
                val intent = target.intent
                // A null intent gives null extras, which the next check reports. An intent without
                // extras throws here, so the two messages tell the cases apart.
                val extras = if (intent == null) {
                    null
                } else {
                    intent.extras ?: throw java.lang.IllegalStateException(
                        "Activity " + this.target + " has null extras in " + intent
                    )
                }
                if (extras == null) {
                    throw java.lang.IllegalStateException(
                        "Activity " + this.target + " has a null Intent"
                    )
                }
                return extras
            }

            12 -> {
                return createViewModelFactory()
            }

            13 -> {
                return createViewModelFactory()
            }

            14 -> {
                target as BillingClient.Builder
                // The billing library's builder checks the context and its listener.
                return target.build()
            }

            15 -> {
                target as SourceHolder
                return SourceUtils.convert(target.source)
            }

            16 -> {
                return createViewModelFactory()
            }

            17 -> {
                return createViewModelFactory()
            }

            18 -> {
                return createViewModelFactory()
            }

            19 -> {
                return createViewModelFactory()
            }

            20 -> {
                target as ContentRepository
                return ContentSource(
                    OkHttpSource(
                        target.context,
                        target.okHttpClient
                    )
                )
            }

            21 -> {
                return createItemState()
            }

            22 -> {
                return createItemState()
            }

            23 -> {
                return createItemState()
            }

            24 -> {
                return createItemState()
            }

            25 -> {
                return createItemState()
            }

            26 -> {
                target as ItemSource
                return ItemMapper.map(target.getItems())
            }

            27 -> {
                target as ListHost
                return ListHostCallback(target)
            }

            28 -> {
                target as GridHost
                return GridHostCallback(target)
            }

            else -> {
                // Every kind from 29 upward, and any negative kind, ends up here.
                target as PageHost
                return PageHostCallback(target)
            }
        }
    }

    fun createItemState(): ItemState {
        // Only kinds 21–25 are routed here, and kind 25 takes the default branch.
        when (kind) {
            21 -> {
                return ItemState(target as NewsItem)

            }

            22 -> {
                return ItemState(target as NewsItem)
            }

            23 -> {
                return ItemState(target as ArticleStateSource)
            }

            24 -> {
                return ItemState(target as VideoStateSource)
            }

            else -> {
                return ItemState(target as DefaultStateSource)
            }
        }
    }

    fun createViewModelFactory(): ViewModelProvider.Factory {
        when (kind) {
            1 -> {
                // requireArguments throws IllegalStateException if the fragment was given no
                // arguments.
                val arguments = (target as InitialStepFragment).requireArguments()


                var serializable: InitialStep?
                if (Build.VERSION.SDK_INT >= 33) {
                    serializable = arguments.getSerializable("initialStep", InitialStep::class.java)

                } else {
                    serializable = arguments.getSerializable("initialStep") as InitialStep?
                }

                // If the initialStep argument is absent, the flow starts at Profile.
                if (serializable == null) {
                    return InitialStepViewModelFactory(InitialStep.Profile)
                }
                return InitialStepViewModelFactory(serializable)
            }

            5 -> {
                target as KioskBrandFragment
                // The number of items shown on the kiosk home comes from an integer resource, so
                // it can vary by device configuration.
                return KioskViewModelFactory(
                    target.requireContext().resources
                        .getInteger(R.integer.kiosk_home_display_number),
                    target.viewModelFactory
                )
            }

            6 -> {
                target as MagFragment

                // Both ids come from the same magArgs value, and the cast fails if that value is
                // not MagArgs.
                val issueId = IssueId(
                    (target.magArgs.value as MagArgs).magId,
                    (target.magArgs.value as MagArgs).issueId,
                    false
                )
                return AssistedViewModelFactory(
                    5, target.viewModelFactory,
                    issueId
                )
            }

            7 -> {
                target as AllMagsFragment

                val args = target.args
                return AssistedViewModelFactory(
                    1, target.viewModelFactory,
                    args.initId
                )
            }

            12 -> {
                target as NewsDetailPagingFragment
                val tag = target.args.tag
                val category = target.args.category
                val isSingle = !target.args.isPagingEnabled
                val position = target.args.position
                // The pager's factory reads these same arguments from the fragment.
                return target.viewModelFactory
            }

            13 -> {
                target as SectionNewsListFragment
                val category = target.section.category
                val position = target.section.type
                return SectionNewsViewModelFactory(
                    target.viewModelFactory.repository,
                    category,
                    position
                )
            }

            16 -> {
                target as AllDateTitleFragment
                val id = target.id
                val year = target.year
                val name = target.name
                return AllDateTitleViewModel(
                    target.allDateTitlePagerFactory,
                    id,
                    year,
                    name
                )
            }

            17 -> {
                target as AllPmsFragment
                val year = target.year
                return AssistedViewModelFactory(
                    4, target.viewModelFactory,
                    year
                )
            }

            18 -> {
                target as ReaderActivity
                val issue = target.issue
                return AssistedViewModelFactory(6, target.viewModelFactory, issue)
            }

            else -> {
                // Kind 19, and any other kind not listed above, reaches this branch.
                target as ReaderArticleFragment
                var str = target.requireArguments().getString("id")

                // Missing id or article arguments become empty strings, so ReaderArticleViewModelFactory never
                // receives null.
                if (str == null) {
                    str = ""
                }
                var str2 = target.requireArguments().getString("article")
                if (str2 == null) {
                    str2 = ""
                }
                return ReaderArticleViewModelFactory(target.router, str, str2)
            }
        }
    }
}
