/*
 * Companion-level helpers that mix Compose screens, view-system utilities, and event and file
 * storage. The Compose functions (a slideshow detail screen, its content, a top bar, a slide
 * description, an image overlay and a brand image) take the Composer explicitly, open a restart
 * group and give the runtime a restarter holding the same arguments so it can re-run them.
 * slideshowDetailScreen feeds slideshowDetailContent, which draws detailTopBar while data is
 * missing. Instrument files are read, written and deleted only through instrumentDirectory in the
 * app cache, and readAllBytes hands its chunks to combineBuffers. The two event-persistence
 * methods lock the class object, so their read, merge and save steps never interleave.
 */
package unnamed

import android.animation.ObjectAnimator
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import com.google.android.material.snackbar.Snackbar
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.Html
import android.text.Spannable
import android.text.TextUtils
import android.transition.Transition
import android.transition.TransitionValues
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.util.TypedValue
import android.util.Xml
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.res.ResourceResolutionException
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textview.MaterialTextView
import com.milibris.prisma.hbr.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException

abstract class ComposeUiUtils : UtilityContract {
    companion object {
        @JvmField
        var stringValues: Array<String>? = null

        /**
         * Memo for isPerformanceLogcatEnabled: null until the manifest flag has been read once
         * without error, then the stored answer.
         */
        @JvmField
        var performanceLogcatEnabled: Boolean? = null

        /**
         * Attribute lists for parsing vector and animation XML. Each attribute's position in its
         * array is the index used to read it back from a TypedArray obtained with that array, so
         * reordering entries changes what every index-based read returns.
         */
        @JvmField
        val vectorAttrs = intArrayOf(
            android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight,
        )

        @JvmField
        val groupAttrs = intArrayOf(
            android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY,
        )

        @JvmField
        val pathAttrs = intArrayOf(
            android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType,
        )

        @JvmField
        val clipPathAttrs = intArrayOf(android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType)

        @JvmField
        val animatedVectorAttrs = intArrayOf(android.R.attr.drawable)

        @JvmField
        val targetAttrs = intArrayOf(android.R.attr.name, android.R.attr.animation)

        @JvmField
        val animatorAttrs = intArrayOf(
            android.R.attr.interpolator, android.R.attr.duration, android.R.attr.startOffset,
            android.R.attr.repeatCount, android.R.attr.repeatMode, android.R.attr.valueFrom, android.R.attr.valueTo,
            android.R.attr.valueType,
        )

        @JvmField
        val animatorSetAttrs = intArrayOf(android.R.attr.ordering)

        @JvmField
        val valuesHolderAttrs = intArrayOf(
            android.R.attr.valueFrom, android.R.attr.valueTo, android.R.attr.valueType,
            android.R.attr.propertyName,
        )

        @JvmField
        val keyframeAttrs = intArrayOf(
            android.R.attr.value, android.R.attr.interpolator, android.R.attr.valueType,
            android.R.attr.fraction,
        )

        @JvmField
        val pathMotionAttrs = intArrayOf(
            android.R.attr.propertyName, android.R.attr.pathData, android.R.attr.propertyXName,
            android.R.attr.propertyYName,
        )

        /**
         * Shared model delegate, passed to every image-load state that brandImage creates.
         */
        @JvmField
        val defaultImageModelDelegate = ImageModelDelegate()

        /**
         * Feature descriptors are built from a name and the number 1; emptyClientFeatures is a
         * reusable zero-length array.
         */
        @JvmField
        val emptyClientFeatures = emptyArray<ApiFeature>()

        @JvmField
        val userVerifyingAuthenticatorForCredential =
            ApiFeature("is_user_verifying_platform_authenticator_available_for_credential", 1L)

        @JvmField
        val userVerifyingAuthenticator = ApiFeature("is_user_verifying_platform_authenticator_available", 1L)

        /**
         * Wires a slider to its view model. Both step buttons and slider changes report through
         * listeners built on the same controller, then the slider is seeded and kept in step with
         * the view model's value flow. It must run in a coroutine, and it stays suspended while
         * the final collection runs, so code after the call in the same coroutine runs only once
         * that collection ends.
         */
        @JvmStatic
        suspend fun bindSlider(controller: SliderController) {
            // The trailing 0 and 1 are passed to SliderButtonClickListener to tell the decrease
            // and increase buttons apart.
            controller.decreaseButton.setOnClickListener(SliderButtonClickListener(controller, 0))
            controller.increaseButton.setOnClickListener(SliderButtonClickListener(controller, 1))
            val changeListener = SliderChangeListener(controller)
            val slider = controller.slider
            slider.addOnChangeListener(changeListener)
            // first() suspends until the flow emits, so the slider shows the current value before
            // collection begins; the emitted value must be a Number, otherwise the cast throws.
            val initialValue = controller.viewModel.valueFlow.first()
            slider.value = (initialValue as Number).toFloat()
            // Later emissions go to SliderValueCollector on the same controller; collect returns
            // only when the flow completes or the coroutine is cancelled.
            controller.viewModel.valueFlow.collect(SliderValueCollector(controller, null))
        }

        /**
         * Reads a boolean meta-data key from this app's manifest, defaulting to false when the key
         * is absent.
         */
        @JvmStatic
        fun isPerformanceLogcatEnabled(context: Context): Boolean {
            // A cached answer skips the package-manager lookup entirely.
            val cached = performanceLogcatEnabled
            if (cached != null) {
                return cached
            }
            try {
                // 128 is PackageManager.GET_META_DATA; without it metaData is not filled in. When
                // the manifest has no meta-data block, metaData is null, getBoolean throws
                // NullPointerException and the second handler returns false.
                val enabled = context.packageManager.getApplicationInfo(context.packageName, 128).metaData
                    .getBoolean("firebase_performance_logcat_enabled", false)
                // Only a successful read is cached; both failure paths return false without
                // touching the field, so the lookup is tried again on the next call.
                performanceLogcatEnabled = enabled
                return enabled
            } catch (e: PackageManager.NameNotFoundException) {
                val logger = PerfLogger.getInstance()
                e.message
                logger.log()
                return false
            } catch (e: NullPointerException) {
                val logger = PerfLogger.getInstance()
                e.message
                logger.log()
                return false
            }
        }

        /**
         * True when the frame's class name starts with either of the two package prefixes checked
         * here; any other frame gives false.
         */
        @JvmStatic
        fun isSdkStackElement(element: StackTraceElement): Boolean {
            val className = element.className
            if (!className.startsWith("com.facebook")) {
                val otherClassName = element.className
                if (!otherClassName.startsWith("com.meta")) {
                    return false
                }
            }
            return true
        }

        // A thread counts as SDK-related when an SDK frame appears outside the codeless and
        // suggested-events packages, or inside them but not in a click or touch handler.
        @JvmStatic
        fun isSdkRelatedThread(thread: Thread): Boolean {
            // The stack trace is a snapshot taken when read. A null snapshot, an empty one, or one
            // without SDK frames gives false. Non-SDK frames are skipped, and the first SDK frame
            // that is not an allowed handler frame decides true.
            val stackTrace = thread.stackTrace
            if (stackTrace != null) {
                for (element in stackTrace) {
                    if (isSdkStackElement(element)) {
                        val className = element.className
                        if (!className.startsWith("com.facebook.appevents.codeless")) {
                            val otherClassName = element.className
                            if (!otherClassName.startsWith("com.facebook.appevents.suggestedevents")) {
                                return true
                            }
                        }
                        // Reached only for frames in the two excluded packages. Methods starting
                        // with onClick, onItemClick or onTouch are passed over and the scan moves
                        // on, so a thread whose only SDK frames are such handlers counts as
                        // unrelated.
                        if (element.methodName.startsWith("onClick")) {
                            continue
                        }
                        if (element.methodName.startsWith("onItemClick")) {
                            continue
                        }
                        if (element.methodName.startsWith("onTouch")) {
                            continue
                        }
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Appends the pending events of one app and token pair to the on-disk store.
         */
        @JvmStatic
        fun persistEvents(accessTokenAppIdPair: AccessTokenAppIdPair, appEvents: AppEventsState) {
            // Both persistence methods lock the class object, so one call's read, merge and save
            // cannot interleave with another's and drop events.
            synchronized(ComposeUiUtils::class.java) {
                // When the crash guard has flagged this class, the call does nothing and the
                // events passed in are not stored.
                if (CrashShield.isObjectCrashing(ComposeUiUtils::class.java)) {
                    return
                }
                try {
                    // The store is read whole, extended in memory and saved whole. Any throwable
                    // along the way goes to the crash guard instead of the caller, and a failure
                    // before savePersistedEvents leaves the stored file unchanged.
                    val persisted = EventStorage.readPersistedEvents()
                    persisted.addEvents(accessTokenAppIdPair, appEvents.eventsToPersist())
                    EventStorage.savePersistedEvents(persisted)
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(ComposeUiUtils::class.java, e)
                }
            }
        }

        /**
         * Merges the events of every pair in a collection into the stored events and saves once at
         * the end.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun persistAllEvents(eventsToPersist: AppEventCollection) {
            synchronized(ComposeUiUtils::class.java) {
                if (CrashShield.isObjectCrashing(ComposeUiUtils::class.java)) {
                    return
                }
                try {
                    val persisted = EventStorage.readPersistedEvents()
                    // keys() is cast unchecked to a set of pairs; a key of another type fails with
                    // ClassCastException when the loop reads it, and the catch below absorbs it.
                    for (pair in eventsToPersist.keys() as Set<AccessTokenAppIdPair>) {
                        // A key with no events aborts the whole batch. The thrown exception skips
                        // the save, so events already merged for earlier keys are not written
                        // either.
                        val state = eventsToPersist.getEvents(pair)
                            ?: throw IllegalStateException("Required value was null.")
                        persisted.addEvents(pair, state.eventsToPersist())
                    }
                    EventStorage.savePersistedEvents(persisted)
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(ComposeUiUtils::class.java, e)
                }
            }
        }

        /**
         * Parses a named file in the instrument directory as one JSON object. Returns null when
         * the directory cannot be made, the name is null, or the read or parse fails.
         */
        @JvmStatic
        fun readInstrumentFile(fileName: String?): JSONObject? {
            val directory = instrumentDirectory()
            if (directory != null && fileName != null) {
                val file = File(directory, fileName)
                try {
                    val content = SdkUtils.readStreamToString(FileInputStream(file))
                    return JSONObject(content)
                } catch (e: Exception) {
                    // A file that cannot be read or is not valid JSON is deleted, so later reads
                    // do not hit it again. A missing file also lands here, and the delete then has
                    // nothing to remove.
                    deleteInstrumentFile(fileName)
                    return null
                }
            }
            return null
        }

        /**
         * Calls Theme.rebase directly from API 29 and through reflection below that.
         */
        @JvmStatic
        fun rebaseTheme(theme: Resources.Theme) {
            if (Build.VERSION.SDK_INT >= 29) {
                ThemeApi29.rebase(theme)
            } else {
                // The shared lock guards the one-time lookup and the cached Method, so concurrent
                // callers see a consistent state.
                synchronized(ThemeRebaseCompat.lock) {
                    if (!ThemeRebaseCompat.rebaseMethodFetched) {
                        try {
                            val method = Resources.Theme::class.java.getDeclaredMethod("rebase")
                            ThemeRebaseCompat.rebaseMethod = method
                            method.isAccessible = true
                        } catch (e: NoSuchMethodException) {
                            // The method stays unset and rebasing is skipped.
                        }
                        // Marked fetched even when the lookup failed, so a missing method is
                        // searched for once and rebasing is then skipped.
                        ThemeRebaseCompat.rebaseMethodFetched = true
                    }
                    val method = ThemeRebaseCompat.rebaseMethod
                    if (method != null) {
                        try {
                            method.invoke(theme)
                        } catch (e: IllegalAccessException) {
                            // An invocation failure drops the cached method and turns every later
                            // call into a no-op; the lookup is not repeated because the fetched
                            // flag stays set.
                            ThemeRebaseCompat.rebaseMethod = null
                        } catch (e: InvocationTargetException) {
                            ThemeRebaseCompat.rebaseMethod = null
                        }
                    }
                }
            }
        }

        /**
         * Returns the Resources of the composition's context.
         */
        @JvmStatic
        fun localResources(composer: Composer): Resources {
            val configurationLocal = AndroidLocals.localConfiguration
            val impl = composer as Composer
            // Reading the configuration local, whose value is ignored, subscribes this composition
            // to configuration changes. Callers therefore recompose when, for example, the locale
            // or orientation changes, even though only the context is used for the result.
            impl.consume(configurationLocal)
            return (impl.consume(AndroidLocals.localContext) as Context).resources
        }

        /**
         * Clamps a long into int range instead of wrapping: 3000000000 gives Int.MAX_VALUE,
         * -3000000000 gives Int.MIN_VALUE and 42 stays 42.
         */
        @JvmStatic
        fun saturatedCast(value: Long): Int {
            if (value > 2147483647L) {
                return Int.MAX_VALUE
            }
            if (value < -2147483648L) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }

        /**
         * Uploads a batch of instrument reports as one asynchronous POST to the instruments path
         * under the API base path.
         */
        @JvmStatic
        fun sendReports(key: String?, reports: JSONArray, callback: RequestCallback?) {
            // An empty array sends nothing, and the callback is not invoked.
            if (reports.length() == 0) {
                return
            }
            val params = JSONObject()
            try {
                // The whole array is sent as a string under the given key, not as nested JSON. The
                // common parameters are then copied in, and each one replaces any value already
                // stored under the same name.
                params.put(key, reports.toString())
                val commonParams = SdkUtils.commonParams()
                if (commonParams != null) {
                    val keys = commonParams.keys()
                    while (keys.hasNext()) {
                        val name = keys.next()
                        params.put(name, commonParams.get(name))
                    }
                }
            } catch (e: JSONException) {
                // A JSON failure while building the parameters drops the batch silently: no
                // request is made and no callback runs.
                return
            }
            GraphRequestConstants.defaultPath
            // The request runs asynchronously, and its outcome reaches the caller only through the
            // callback, which may be null.
            RequestFactory.newPostRequest(
                null,
                String.format("%s/instruments", GraphSdk.apiBasePath()),
                params,
                callback,
            ).executeAsync()
        }

        /**
         * Applies font variation settings to a typeface by letting a Paint derive the varied
         * typeface.
         */
        @JvmStatic
        fun applyFontVariationSettings(typeface: Typeface?, variations: FontVariations, context: Context): Typeface? {
            var result = typeface
            // Below API 26 the typeface is returned unchanged; so is a null typeface, and so is
            // any typeface when the settings list is empty.
            if (Build.VERSION.SDK_INT >= 26) {
                PaintCache.threadPaint
                if (result == null) {
                    result = null
                } else if (!variations.settings.isEmpty()) {
                    // Each thread reuses its own Paint from the thread-local, created on first
                    // use, so callers on different threads never share one; the Paint keeps the
                    // last typeface set on it.
                    val paintLocal = PaintCache.threadPaint
                    var paint = paintLocal.get() as Paint?
                    if (paint == null) {
                        paint = Paint()
                        paintLocal.set(paint)
                    }
                    paint.typeface = result
                    val density = DensityProvider.of(context)
                    // The settings are joined into one string through VariationFormatter, which
                    // receives the context's density.
                    PaintApi26.setFontVariationSettings(
                        paint,
                        CollectionOps.joinToString(variations.settings, null, VariationFormatter(10, density), 31),
                    )
                    // The result is whatever typeface the Paint holds after the settings are
                    // applied, which can be a different instance from the input.
                    result = paint.typeface
                }
            }
            return result
        }

        @JvmStatic
        fun setTint(drawable: Drawable, tint: Int) {
            DrawableCompatApi.setTint(drawable, tint)
        }

        @JvmStatic
        fun setTintList(drawable: Drawable, list: ColorStateList?) {
            DrawableCompatApi.setTintList(drawable, list)
        }

        @JvmStatic
        fun setTintMode(drawable: Drawable, mode: PorterDuff.Mode?) {
            DrawableCompatApi.setTintMode(drawable, mode)
        }

        /**
         * Passes the message text to the host when present and otherwise the fallback string
         * resource, so each call shows one of the two.
         */
        @JvmStatic
        fun showMessageOrFallback(host: MessageHost, view: ScrollView, message: String?, fallbackRes: Int) {
            val shown: Unit?
            if (message != null) {
                host.showMessage(view, message)
                shown = Unit
            } else {
                shown = null
            }
            if (shown == null) {
                host.showMessageRes(view, fallbackRes)
            }
        }

        @JvmStatic
        fun showSnackbarText(host: MessageHost, view: View, message: CharSequence) {
            // Builds a long snackbar on the view and plays a keyboard-tap haptic through the
            // host's feedback view when the host has one.
            val bar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            val feedback = host.feedback()
            if (feedback != null) {
                feedback.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            }
            // Styling happens before show(), so the host's changes are in place on first display.
            host.styleBar(bar)
            bar.show()
        }

        /**
         * Same flow as showSnackbarText, but the text comes from a string resource.
         */
        @JvmStatic
        fun showSnackbarRes(host: MessageHost, view: ScrollView, messageRes: Int) {
            val bar = Snackbar.make(view, messageRes, Snackbar.LENGTH_LONG)
            val feedback = host.feedback()
            if (feedback != null) {
                feedback.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            }
            host.styleBar(bar)
            bar.show()
        }

        // Reads the whole source into growing buffers and joins them at the end.
        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(source: InputStream): ByteArray {
            val buffers = ArrayDeque<ByteArray>(20)
            // highestOneBit(0) is 0, so the first chunk size is max(128, 0) capped at 8192, which
            // is 128 bytes.
            var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var total = 0
            // The total is capped at 2147483639, eight below Int.MAX_VALUE, and the last chunk is
            // shrunk so the cap is never passed.
            while (total < 2147483639) {
                val chunkSize = Math.min(bufferSize, 2147483639 - total)
                val chunk = ByteArray(chunkSize)
                buffers.add(chunk)
                var offset = 0
                while (offset < chunkSize) {
                    val read = source.read(chunk, offset, chunkSize - offset)
                    // End of stream: the filled chunks plus the partly filled last one hold
                    // exactly total bytes. With 1000 bytes, the 128- and 512-byte chunks fill, the
                    // 2048-byte chunk takes 360, and combineBuffers joins them into 1000 bytes.
                    if (read == -1) {
                        return combineBuffers(buffers, total)
                    }
                    offset += read
                    total += read
                }
                // Chunks grow fourfold below 4096 and double after that (128, 512, 2048, 8192,
                // 16384 and so on), so large inputs need few chunks while small ones waste little.
                val grown = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
                if (grown > 2147483647L) {
                    bufferSize = Int.MAX_VALUE
                } else {
                    if (grown < -2147483648L) {
                        bufferSize = Int.MIN_VALUE
                        continue
                    }
                    bufferSize = grown.toInt()
                }
            }
            // Reaching the cap with data still unread means the input cannot fit in one array,
            // which is reported as OutOfMemoryError; otherwise the cap-sized result is returned.
            if (source.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return combineBuffers(buffers, 2147483639)
        }

        @JvmStatic
        fun trackSectionTabVisit(tracker: AnalyticsTracker, section: String?) {
            // Sends one analytics event whose only dimension is the visited section; a null
            // section is sent as an empty string. The tracker must be an AnalyticsManager, or the
            // cast throws.
            val event = TrackingEvent(dimensions = ListFactory.of(AnalyticsParam("visited_section_tabbar", section.orEmpty())))
            (tracker as AnalyticsManager).trackEvent(event)
        }

        /**
         * Writes the content as UTF-8 to the named file in the instrument directory, replacing any
         * earlier contents.
         */
        @JvmStatic
        fun writeInstrumentFile(fileName: String?, content: String?) {
            val directory = instrumentDirectory()
            // A missing directory, name or content makes the call do nothing.
            if (directory != null && fileName != null && content != null) {
                val file = File(directory, fileName)
                try {
                    val stream = FileOutputStream(file)
                    val bytes = content.toByteArray(Charsets.UTF_8)
                    // use closes the stream after writing, including when write throws.
                    stream.use { it.write(bytes) }
                } catch (e: Exception) {
                    // Write failures are ignored.
                }
            }
        }

        /**
         * Slides a title and description overlay in and out vertically as the hide flag flips.
         */
        @JvmStatic
        fun imageOverlay(
            hideImageOverlaidLayout: MutableState<Any?>,
            title: String?,
            description: String?,
            coroutineScope: CoroutineScope,
            openBottomSheet: MutableState<Any?>,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(-464723376)
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; the resulting flag is handed
            // to the overlay content.
            val landscape = (impl.consume(AndroidLocals.localConfiguration) as Configuration).orientation == 2
            // The overlay is visible while the hide flag is false, and the flag's value must be a
            // Boolean or the cast throws. Enter and exit use default tweens with offsets from
            // OverlayTransitions.
            ComposeCore.animatedVisibility(
                !(hideImageOverlaidLayout.value as Boolean),
                null,
                slideInVertically(tween(), OverlayTransitions.enterOffset),
                slideOutVertically(tween(), OverlayTransitions.exitOffset),
                null,
                PaintBrush.composableLambda(
                    impl,
                    410015016,
                    OverlayContent(landscape, description, title, coroutineScope, openBottomSheet),
                ),
                impl,
                196608,
                18,
            )
            // When the group was recorded, the runtime gets a restarter holding every argument, so
            // it can re-run just this function when state it read changes.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ImageOverlayRestarter(
                    hideImageOverlaidLayout, title, description, coroutineScope, openBottomSheet, changed, 1,
                ))
            }
        }

        /**
         * Shows an optional title and subtitle above a body converted from HTML to plain text, all
         * in a vertically scrollable column.
         */
        @JvmStatic
        fun slideDescription(title: String?, subtitle: String?, htmlBody: String?, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(2122103107)
            var dirty: Int
            // Builds per-parameter change bits. Where the caller's flags leave a parameter's slot
            // empty, the composer is asked whether that argument differs from the last
            // composition. The body is skipped only when none of the three arguments changed and
            // the composer allows skipping.
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.changed(title)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.changed(subtitle)) 32 else 16)
            }
            if (((if ((changed and 0x380) == 0) dirty or (if (impl.changed(htmlBody)) 256 else 128) else dirty) and 0x2db) == 146 &&
                impl.skipping
            ) {
                impl.skipToGroupEnd()
            } else {
                var body: String? = null
                if (htmlBody != null) {
                    // Html.fromHtml followed by toString keeps only the text and drops links and
                    // styling; compact mode is used from API 24 and the one-argument form before
                    // that.
                    body = (if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(htmlBody, Html.FROM_HTML_MODE_COMPACT) else Html.fromHtml(htmlBody)).toString()
                }
                // A null HTML body shows as an empty body text rather than being left out.
                if (body == null) {
                    body = ""
                }
                val modifierRoot = Modifier
                impl.startReplaceGroup(-1464256199)
                val inputs = arrayOfNulls<Any>(0)
                val saver = ScrollState.Saver
                impl.startReplaceGroup(546516376)
                // The factory that creates a scroll state at position 0 is remembered, and
                // rememberSaveable restores the saved scroll position across recreation through
                // ScrollState.Saver.
                val initialChanged = impl.changed(0)
                var remembered = impl.rememberedValue()
                if (initialChanged || remembered === Composer.Empty) {
                    remembered = ScrollStateFactory(0)
                    impl.updateRememberedValue(remembered)
                }
                val factory = remembered as Function0<*>
                impl.endReplaceGroup()
                val scrollState = SaveableComposables.rememberSaveable(inputs, saver, factory, impl, 4) as ScrollState
                impl.endReplaceGroup()
                val modifier = modifierRoot.verticalScroll(scrollState)
                impl.startReplaceGroup(-483455358)
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, LayoutDefaults.alignStart, impl)
                impl.startReplaceGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap
                val constructor = NodeOps.constructor
                val materialized = impl.materialize(modifier)
                // The column node is emitted only when the composer's applier is an Applier;
                // otherwise composition fails.
                if (impl.applier !is Applier<*>) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                // A new layout node is created on first composition; later passes reuse it and
                // only update its measure policy, locals and key hash.
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ComposeCore.setNodeProperty(impl, measurePolicy, NodeOps.setMeasurePolicy)
                ComposeCore.setNodeProperty(impl, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                // The composite key hash is written when inserting or when it differs from the
                // remembered one, keeping saved state tied to this position in the tree.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    OutlinedCalls.updateCompositeKey(keyHash, impl, keyHash, setKeyHash)
                }
                OutlinedCalls.materializeNode(0, materialized, NodeUpdater(impl), impl, 2058660585)
                val verticalSpacing = Dimens.spacingSmall
                val padded = modifierRoot.padding(Dimens.spacingMedium, verticalSpacing)
                impl.startReplaceGroup(431476353)
                // Title and subtitle each sit in their own replace group, so switching one between
                // null and text does not disturb the other's slots.
                if (title != null) {
                    val titleStyle = (impl.consume(ThemeLocals.localTypography) as AppTypography).titleStyle
                    TextComposables.text(
                        title, padded,
                        ((impl.consume(ThemeLocals.localColors) as AppColors).titleColorState.value as ColorValue).packedValue,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, impl, 0, 0, 65528,
                    )
                }
                impl.endReplaceGroup()
                impl.startReplaceGroup(431476477)
                if (subtitle != null) {
                    val subtitleStyle = (impl.consume(ThemeLocals.localTypography) as AppTypography).subtitleStyle
                    TextComposables.text(
                        subtitle, padded, (impl.consume(ThemeLocals.localColors) as AppColors).palette().textColor,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, impl, 0, 0, 65528,
                    )
                }
                impl.endReplaceGroup()
                val bodyStyle = (impl.consume(ThemeLocals.localTypography) as AppTypography).bodyStyle
                // All three texts share one padded modifier, with medium horizontal and small
                // vertical spacing.
                TextComposables.text(
                    body, padded, (impl.consume(ThemeLocals.localColors) as AppColors).palette().textColor,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, impl, 0, 0, 65528,
                )
                OutlinedCalls.endGroups(impl, false, true, false, false)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(GroupRestarter(changed, 5, title, subtitle, htmlBody))
            }
        }

        /**
         * Packs x into the high 32 bits and y into the low 32 bits. Masking y stops a negative y
         * from filling the high half with ones: x=3, y=-1 gives 0x3_FFFF_FFFF.
         */
        @JvmStatic
        fun packIntOffset(x: Int, y: Int): Long {
            IntOffsetValues.COMPANION
            return (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
        }

        // Shows the brand drawable, parsing it as a vector when it is an XML resource.
        @JvmStatic
        fun brandImage(model: Any?, fillBackground: Function1<*, *>, composer: Composer, changed: Int) {
            val impl = composer as Composer
            // Loads model through the image loader, handing the request's transform a painter
            // built from the brand drawable, and routes image state through fillBackground.
            impl.startRestartGroup(569271804)
            val contentScale = ContentScales.defaultScale
            val fillModifier = Modifier.fillMaxWidth()
            impl.startReplaceGroup(473971343)
            val context = impl.consume(AndroidLocals.localContext) as Context
            val resources = localResources(impl)
            impl.startReplaceGroup(-492369756)
            // The TypedValue is remembered, so each recomposition fills the same instance instead
            // of allocating one.
            var remembered = impl.rememberedValue()
            val empty = Composer.Empty
            if (remembered === empty) {
                remembered = TypedValue()
                impl.updateRememberedValue(remembered)
            }
            impl.endReplaceGroup()
            val value = remembered as TypedValue
            // With resolveRefs set to true, references are followed and value.string then holds
            // the resource's file path. An .xml path is parsed as a vector; anything else is
            // decoded as a bitmap.
            resources.getValue(R.drawable.ic_brand, value, true)
            val path = value.string
            val painter: Painter?
            if (path != null && path.endsWith(".xml")) {
                impl.startReplaceGroup(-738265327)
                val theme = context.theme
                val changingConfigurations = value.changingConfigurations
                impl.startReplaceGroup(21855625)
                // Parsed vectors are cached per theme in the composition's vector cache behind
                // weak references, so an entry can be collected and is then parsed again.
                val cache = impl.consume(AndroidLocals.localImageVectorCache) as VectorCache
                val key = VectorCacheKey(theme)
                val reference = cache.cacheMap.get(key) as WeakReference<*>?
                var entry: VectorCacheEntry?
                if (reference != null) {
                    entry = reference.get() as VectorCacheEntry?
                } else {
                    entry = null
                }
                if (entry == null) {
                    val xml = resources.getXml(R.drawable.ic_brand)
                    // Event 2 is XmlPullParser.START_TAG and 1 is END_DOCUMENT: the loop skips to
                    // the first start tag, and parsing fails if the document has none.
                    var next = xml.next()
                    while (next != 2 && next != 1) {
                        next = xml.next()
                    }
                    if (next != 2) {
                        throw XmlPullParserException("No start tag found")
                    }
                    // Only a vector root is accepted; other drawable XML fails with
                    // IllegalArgumentException.
                    if (xml.name != "vector") {
                        throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                    }
                    val attributes = Xml.asAttributeSet(xml)
                    val vectorParser = VectorParser(xml)
                    val array = ResourceHelpers.obtainAttributes(resources, theme, attributes, ResourceSupport.vectorAttrs)
                    // Each read from a TypedArray is followed by updateConfig with that array's
                    // changing configurations, so the parser is given the configuration flags of
                    // every array it reads.
                    vectorParser.updateConfig(array.changingConfigurations)
                    // autoMirrored is read only when the attribute is written in the XML;
                    // otherwise it is false.
                    val autoMirrored = if (!ResourceHelpers.hasAttribute(xml, "autoMirrored")) false else array.getBoolean(5, false)
                    vectorParser.updateConfig(array.changingConfigurations)
                    val viewportWidth = vectorParser.namedFloat(array, "viewportWidth", 7, 0.0f)
                    val viewportHeight = vectorParser.namedFloat(array, "viewportHeight", 8, 0.0f)
                    // Both viewport sizes must be above zero, so the default of 0 from a missing
                    // attribute fails here too.
                    if (viewportWidth <= 0.0f) {
                        throw XmlPullParserException(
                            array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0",
                        )
                    }
                    if (viewportHeight <= 0.0f) {
                        throw XmlPullParserException(
                            array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0",
                        )
                    }
                    // Width and height are read in pixels and converted to dp further down.
                    val widthPx = array.getDimension(3, 0.0f)
                    vectorParser.updateConfig(array.changingConfigurations)
                    val heightPx = array.getDimension(2, 0.0f)
                    vectorParser.updateConfig(array.changingConfigurations)
                    val tint: Long
                    if (array.hasValue(1)) {
                        val tintValue = TypedValue()
                        array.getValue(1, tintValue)
                        // Type 2 is TypedValue.TYPE_ATTRIBUTE, an unresolved theme reference,
                        // which leaves the tint unspecified. Otherwise the tint is the default
                        // color of the resolved color state list, or unspecified when none
                        // resolves.
                        if (tintValue.type == 2) {
                            tint = ColorValue.UNSPECIFIED
                        } else {
                            val list = ResourceHelpers.colorStateList(array, xml, theme)
                            vectorParser.updateConfig(array.changingConfigurations)
                            tint = if (list != null) Color(list.defaultColor).value.toLong() else ColorValue.UNSPECIFIED
                        }
                    } else {
                        tint = ColorValue.UNSPECIFIED
                    }
                    val tintModeAttr = array.getInt(6, -1)
                    vectorParser.updateConfig(array.changingConfigurations)
                    val tintMode: Int
                    // Tint mode mapping: 3 and 9 pass through; 14, 15 and 16 become 13, 14 and 12;
                    // any other value, including a missing attribute read as -1, becomes 5.
                    if (tintModeAttr != -1) {
                        if (tintModeAttr == 3) {
                            tintMode = 3
                        } else if (tintModeAttr != 5) {
                            if (tintModeAttr == 9) {
                                tintMode = 9
                            } else {
                                tintMode = when (tintModeAttr) {
                                    14 -> 13
                                    15 -> 14
                                    16 -> 12
                                    else -> 5
                                }
                            }
                        } else {
                            tintMode = 5
                        }
                    } else {
                        tintMode = 5
                    }
                    // Pixel size is divided by density to get dp: 72 px at density 3.0 gives a
                    // width of 24.
                    val width = widthPx / resources.displayMetrics.density
                    val height = heightPx / resources.displayMetrics.density
                    // The vector's array is recycled before the body is walked; each element's
                    // array is later obtained and recycled on its own.
                    array.recycle()
                    val builder = VectorBuilder(null, width, height, viewportWidth, viewportHeight, tint, tintMode, autoMirrored, 1)
                    // nodes is a stack of open groups with the root group at the bottom. A
                    // clip-path pushes its own group and bumps pendingClips, so later paths land
                    // inside that clip group.
                    var pendingClips = 0
                    // Walks events until the end of the document or an end tag shallower than the
                    // root; xml.next() at the bottom advances once per pass.
                    while (xml.eventType != 1 && (xml.depth >= 1 || xml.eventType != 3)) {
                        val currentParser = vectorParser.xmlParser
                        val eventType = currentParser.eventType
                        val nodes = builder.nodes
                        if (eventType != 2) {
                            // Closing a group pops the groups opened inside it by clip-paths, plus
                            // the group itself, adding each to the group below. Example: a group
                            // with one clip-path and two paths pushes two groups, so pendingClips
                            // becomes 2 here. The clip group with its paths is folded into the
                            // group, then the group into its parent.
                            if (eventType == 3 && "group" == currentParser.name) {
                                pendingClips++
                                repeat(pendingClips) {
                                    builder.checkNotConsumed()
                                    val group = nodes.removeAt(nodes.size - 1) as GroupParams
                                    (OutlinedCalls.elementFromEnd(nodes, 1) as GroupParams).children.add(
                                        VectorGroupNode(
                                            group.name, group.rotation, group.pivotX, group.pivotY, group.scaleX,
                                            group.scaleY, group.translationX, group.translationY, group.clipPathData,
                                            group.children,
                                        ),
                                    )
                                }
                                pendingClips = 0
                            }
                        } else {
                            val name = currentParser.name
                            if (name != null) {
                                // Dispatches on the tag name: group, path and clip-path are
                                // handled, and other start tags are ignored.
                                val hashCode = name.hashCode()
                                if (hashCode != -1649314686) {
                                    if (hashCode != 3433509) {
                                        if (hashCode == 98629247 && name == "group") {
                                            // A group's transform defaults to no rotation, unit
                                            // scale, and zero pivot and translation; the group is
                                            // pushed as a new open group with empty clip data.
                                            val groupArray = ResourceHelpers.obtainAttributes(resources, theme, attributes, ResourceSupport.groupAttrs)
                                            vectorParser.updateConfig(groupArray.changingConfigurations)
                                            val rotation = vectorParser.namedFloat(groupArray, "rotation", 5, 0.0f)
                                            val pivotX = groupArray.getFloat(1, 0.0f)
                                            vectorParser.updateConfig(groupArray.changingConfigurations)
                                            val pivotY = groupArray.getFloat(2, 0.0f)
                                            vectorParser.updateConfig(groupArray.changingConfigurations)
                                            val scaleX = vectorParser.namedFloat(groupArray, "scaleX", 3, 1.0f)
                                            val scaleY = vectorParser.namedFloat(groupArray, "scaleY", 4, 1.0f)
                                            val translateX = vectorParser.namedFloat(groupArray, "translateX", 6, 0.0f)
                                            val translateY = vectorParser.namedFloat(groupArray, "translateY", 7, 0.0f)
                                            val groupName = groupArray.getString(0)
                                            vectorParser.updateConfig(groupArray.changingConfigurations)
                                            // Unnamed groups, paths and clip-paths get an empty
                                            // name.
                                            val resolvedName = groupName ?: ""
                                            groupArray.recycle()
                                            val emptyPath = PathData.EMPTY
                                            builder.checkNotConsumed()
                                            nodes.add(
                                                GroupParams(
                                                    resolvedName, rotation, pivotX, pivotY, scaleX, scaleY,
                                                    translateX, translateY, emptyPath, 512,
                                                ),
                                            )
                                        }
                                    } else if (name == "path") {
                                        val pathArray = ResourceHelpers.obtainAttributes(resources, theme, attributes, ResourceSupport.pathAttrs)
                                        vectorParser.updateConfig(pathArray.changingConfigurations)
                                        // A path without pathData fails the whole parse.
                                        if (!ResourceHelpers.hasAttribute(currentParser, "pathData")) {
                                            throw IllegalArgumentException("No path data available")
                                        }
                                        val pathName = pathArray.getString(0)
                                        vectorParser.updateConfig(pathArray.changingConfigurations)
                                        val resolvedName = pathName ?: ""
                                        val pathString = pathArray.getString(2)
                                        vectorParser.updateConfig(pathArray.changingConfigurations)
                                        val pathNodes = PathData.parse(pathString)
                                        // Fill and stroke are read as complex colors and turned
                                        // into brushes further down.
                                        val fillColor = ResourceHelpers.complexColor(pathArray, currentParser, theme, "fillColor", 1)
                                        vectorParser.updateConfig(pathArray.changingConfigurations)
                                        val fillAlpha = vectorParser.namedFloat(pathArray, "fillAlpha", 12, 1.0f)
                                        val lineCapAttr: Int
                                        if (!ResourceHelpers.hasAttribute(currentParser, "strokeLineCap")) {
                                            lineCapAttr = -1
                                        } else {
                                            lineCapAttr = pathArray.getInt(8, -1)
                                        }
                                        vectorParser.updateConfig(pathArray.changingConfigurations)
                                        val strokeLineCap: Int
                                        // Line cap: 1 and 2 are kept, and anything else, including
                                        // a missing attribute read as -1, becomes 0.
                                        if (lineCapAttr != 0) {
                                            if (lineCapAttr == 1) {
                                                strokeLineCap = 1
                                            } else if (lineCapAttr == 2) {
                                                strokeLineCap = 2
                                            } else {
                                                strokeLineCap = 0
                                            }
                                        } else {
                                            strokeLineCap = 0
                                        }
                                        val lineJoinAttr: Int
                                        if (!ResourceHelpers.hasAttribute(currentParser, "strokeLineJoin")) {
                                            lineJoinAttr = -1
                                        } else {
                                            lineJoinAttr = pathArray.getInt(9, -1)
                                        }
                                        vectorParser.updateConfig(pathArray.changingConfigurations)
                                        // Line join: 0 and 1 are kept, and anything else becomes
                                        // 2, a missing attribute read as -1 included.
                                        val strokeLineJoin = if (lineJoinAttr != 0) (if (lineJoinAttr != 1) 2 else 1) else 0
                                        // Unset numeric attributes default to a miter limit of 1,
                                        // stroke and fill alpha of 1, stroke width of 1, trim end
                                        // of 1, and trim start and offset of 0.
                                        val miterLimit = vectorParser.namedFloat(pathArray, "strokeMiterLimit", 10, 1.0f)
                                        val strokeColor = ResourceHelpers.complexColor(pathArray, currentParser, theme, "strokeColor", 3)
                                        vectorParser.updateConfig(pathArray.changingConfigurations)
                                        val strokeAlpha = vectorParser.namedFloat(pathArray, "strokeAlpha", 11, 1.0f)
                                        val strokeWidth = vectorParser.namedFloat(pathArray, "strokeWidth", 4, 1.0f)
                                        val trimPathEnd = vectorParser.namedFloat(pathArray, "trimPathEnd", 6, 1.0f)
                                        val trimPathOffset = vectorParser.namedFloat(pathArray, "trimPathOffset", 7, 0.0f)
                                        val trimPathStart = vectorParser.namedFloat(pathArray, "trimPathStart", 5, 0.0f)
                                        val fillTypeAttr = if (!ResourceHelpers.hasAttribute(currentParser, "fillType")) 0 else pathArray.getInt(13, 0)
                                        vectorParser.updateConfig(pathArray.changingConfigurations)
                                        pathArray.recycle()
                                        val fillBrush = BrushConversions.toBrush(fillColor)
                                        val strokeBrush = BrushConversions.toBrush(strokeColor)
                                        // A fillType of 0, or a missing attribute, maps to 0; any
                                        // other value maps to 1.
                                        val fillType = if (fillTypeAttr == 0) 0 else 1
                                        // Paths are added to the innermost open group, which is a
                                        // clip group when a clip-path came earlier in the same
                                        // group.
                                        builder.checkNotConsumed()
                                        (nodes.get(nodes.size - 1) as GroupParams).children.add(
                                            VectorPathNode(
                                                resolvedName, pathNodes, fillType, fillBrush, fillAlpha, strokeBrush,
                                                strokeAlpha, strokeWidth, strokeLineCap, strokeLineJoin, miterLimit,
                                                trimPathStart, trimPathEnd, trimPathOffset,
                                            ),
                                        )
                                    }
                                } else if (name == "clip-path") {
                                    val clipArray = ResourceHelpers.obtainAttributes(resources, theme, attributes, ResourceSupport.clipPathAttrs)
                                    vectorParser.updateConfig(clipArray.changingConfigurations)
                                    val clipName = clipArray.getString(0)
                                    vectorParser.updateConfig(clipArray.changingConfigurations)
                                    val resolvedName = clipName ?: ""
                                    val clipString = clipArray.getString(1)
                                    vectorParser.updateConfig(clipArray.changingConfigurations)
                                    val clipNodes = PathData.parse(clipString)
                                    clipArray.recycle()
                                    builder.checkNotConsumed()
                                    // A clip-path becomes an identity-transform group that carries
                                    // the clip data.
                                    nodes.add(GroupParams(resolvedName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, clipNodes, 512))
                                    pendingClips++
                                }
                            }
                        }
                        xml.next()
                    }
                    // The built vector is cached for this theme together with the configuration
                    // flags read from the resource value.
                    entry = VectorCacheEntry(builder.build(), changingConfigurations)
                    cache.cacheMap.put(key, WeakReference(entry))
                }
                impl.endReplaceGroup()
                // rememberVectorPainter turns the cached vector into a painter for this
                // composition.
                painter = ComposeCore.rememberVectorPainter(entry.vector, impl)
                impl.endReplaceGroup()
            } else {
                impl.startReplaceGroup(-738265172)
                val resourceId: Int = R.drawable.ic_brand
                val theme = context.theme
                impl.startReplaceGroup(1618982084)
                // The bitmap is reloaded when the path, resource id or theme changes; otherwise
                // the remembered image is reused.
                val pathChanged = impl.changed(path)
                val invalid = impl.changed(resourceId) or pathChanged or impl.changed(theme)
                var cached = impl.rememberedValue()
                if (invalid || cached === empty) {
                    val image: BitmapImage
                    try {
                        val drawable = resources.getDrawable(R.drawable.ic_brand, null)
                        // Only BitmapDrawable is handled here. Any other drawable, or a failed
                        // load, is rethrown as ResourceResolutionException naming the path.
                        val bitmap = (drawable as BitmapDrawable).bitmap
                        image = BitmapImage(bitmap)
                    } catch (e: Exception) {
                        throw ResourceResolutionException("Error attempting to load resource: $path", e)
                    }
                    impl.updateRememberedValue(image)
                    cached = image
                }
                impl.endReplaceGroup()
                val bitmapRef = cached as ImageBitmap
                val image = bitmapRef as BitmapImage
                // The painter draws the whole bitmap from offset zero at its own pixel size.
                painter = BitmapImagePainter(
                    bitmapRef,
                    IntOffsetValues.ZERO,
                    ResourceHelpers.intSize(image.bitmap.width, image.bitmap.height),
                )
                impl.endReplaceGroup()
            }
            impl.endReplaceGroup()
            impl.startReplaceGroup(-1326953142)
            // The state callback that wraps fillBackground is rebuilt only when fillBackground is
            // reported or found to have changed.
            val callbackChanged =
                if (((changed and 0x70) xor 0x30) > 32 && impl.changed(fillBackground) || (changed and 0x30) == 32) 1 else 0
            var callback = impl.rememberedValue()
            if (callbackChanged != 0 || callback === empty) {
                callback = ImageStateMapper(9, fillBackground)
                impl.updateRememberedValue(callback)
            }
            val onState = callback as Function1<*, *>?
            impl.endReplaceGroup()
            impl.startReplaceGroup(1693837359)
            val alignment = LayoutDefaults.alignCenter
            val filterQuality = FilterQualities.DEFAULT
            val modelDelegate = defaultImageModelDelegate
            // A loader from the composition local takes precedence; without one, a default loader
            // for the context is used.
            val localLoader = impl.consume(ImageLoaderLocals.localImageLoader) as ImageLoaderRef?
            val imageLoader = localLoader ?: LayoutDefaults.defaultImageLoader(impl.consume(AndroidLocals.localContext) as Context)
            impl.startReplaceGroup(-1481548872)
            val state = ImageLoadState(model, modelDelegate, imageLoader)
            ImageDefaults.defaultTransform
            val transform: Function1<*, *>
            if (painter == null) {
                transform = PainterTransforms.DEFAULT
            } else {
                transform = ComposeCallbacks(painter, null, null, 20)
            }
            // The image fills the width, is centered, and uses the default content scale and
            // filter quality; the state callback is attached only when one exists.
            ImageComposables.asyncImage(
                state, null, fillModifier, transform,
                if (onState != null) ComposeCallbacks(null, onState, null, 19) else null,
                alignment, contentScale, 1.0f, null, filterQuality, true, impl, 1573296, 0,
            )
            impl.endReplaceGroup()
            impl.endReplaceGroup()
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(RestartCallback(changed, 7, model, fillBackground))
            }
        }

        /**
         * Observes the view model's detail LiveData as Compose state, switches the window to
         * immersive mode and hands the result to slideshowDetailContent.
         */
        @JvmStatic
        fun slideshowDetailScreen(
            viewModel: SlideshowViewModel,
            onBack: Function0<*>?,
            onAction: Function0<*>?,
            onPageSelected: Function1<*, *>?,
            pageContent: Function3<*, *, *, *>?,
            initialPage: Int,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            var startPage = initialPage
            val impl = composer as Composer
            impl.startRestartGroup(-1832600073)
            // When the defaults mask marks initialPage as not supplied, the pager starts on page
            // 0.
            if ((defaults and 0x20) != 0) {
                startPage = 0
            }
            val liveData = viewModel.detail
            impl.startReplaceGroup(-2027206144)
            val current = liveData.value
            impl.startReplaceGroup(411178300)
            val lifecycleOwner = impl.consume(AndroidLocals.localLifecycleOwner) as LifecycleOwner
            impl.startReplaceGroup(-492369756)
            var remembered = impl.rememberedValue()
            val empty = Composer.Empty
            if (remembered === empty) {
                // The state starts from the LiveData's current value and is then updated by the
                // observer; structural equality avoids recomposing when an equal value arrives.
                remembered = ComposeOps.mutableStateOf(
                    if (liveData.isInitialized) liveData.value else current,
                    EqualityPolicies.structural,
                )
                impl.updateRememberedValue(remembered)
            }
            impl.endReplaceGroup()
            val state: State<Any?> = remembered as MutableState<Any?>
            val observer = ComposeCallbacks(liveData, lifecycleOwner, state, 10)
            impl.startReplaceGroup(1429097729)
            impl.startReplaceGroup(511388516)
            val effectChanged = impl.changed(liveData) or impl.changed(lifecycleOwner)
            val effect = impl.rememberedValue()
            // The observer effect is registered again only when the LiveData or the lifecycle
            // owner changes.
            if (effectChanged || effect === empty) {
                impl.updateRememberedValue(DisposableEffectHandle(observer))
            }
            OutlinedCalls.endGroups(impl, false, false, false, false)
            val loadState = state.value as DetailLoadState?
            val window = ResourceSupport.findActivity(impl.consume(AndroidLocals.localContext) as Context).window
            val decorView = window.decorView
            val insets = WindowInsetsControllerCompat(window, decorView)
            // Types 1 and 2 are the status and navigation bars. They are hidden on every
            // composition of this function, and a swipe shows them transiently.
            insets.hide(1)
            insets.hide(2)
            insets.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            // The title stays null until the load state carries data, which must be a
            // SlideshowDetail or the cast throws.
            var title: String? = null
            if (loadState != null) {
                val detail = loadState.data as SlideshowDetail?
                if (detail != null) {
                    title = detail.title
                }
            }
            val shifted = changed shl 6
            // The caller's change flags are shifted to line up with the child's parameter
            // positions.
            slideshowDetailContent(
                loadState, startPage, title, onBack, onAction, onPageSelected, pageContent, impl,
                ((changed shr 12) and 0x70) or 8 or (shifted and 0x1c00) or (0xe000 and shifted) or
                    (0x70000 and shifted) or (shifted and 0x380000),
            )
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SlideshowScreenRestarter(
                    viewModel, onBack, onAction, onPageSelected, pageContent, startPage, changed, defaults,
                ))
            }
        }

        /**
         * Renders the slideshow once loaded; otherwise shows a column with the top bar and either
         * a spinner or an error message.
         */
        @JvmStatic
        fun slideshowDetailContent(
            loadState: DetailLoadState?,
            initialPage: Int,
            title: String?,
            onBack: Function0<*>?,
            onAction: Function0<*>?,
            onPageSelected: Function1<*, *>?,
            pageContent: Function3<*, *, *, *>?,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(372028583)
            // The overlay-hidden flag survives recreation through rememberSaveable.
            val overlayHidden = SaveableComposables.rememberSaveable(
                arrayOfNulls<Any>(0), null, StateFactories.stateFactory, impl, 6,
            ) as MutableState<Any?>
            // Only a non-null successful state shows the pager. A null state falls to the else
            // branch and, because it is not loading, shows the error text.
            if (loadState != null && loadState.isSuccess) {
                impl.startReplaceGroup(1616781007)
                // Per-page colors and the current background color are saveable, and the
                // background starts at the base color.
                val pageColors = SaveableComposables.rememberSaveable(
                    arrayOfNulls<Any>(0), null, StateFactories.mapFactory, impl, 6,
                ) as HashMap<*, *>
                val baseColor = ColorValue.BASE
                val inputs = arrayOfNulls<Any>(0)
                impl.startReplaceGroup(1616781246)
                var remembered = impl.rememberedValue()
                val empty = Composer.Empty
                if (remembered === empty) {
                    remembered = ColorStateFactory(baseColor)
                    impl.updateRememberedValue(remembered)
                }
                val colorFactory = remembered as Function0<*>
                impl.endReplaceGroup()
                val colorHolder = SaveableComposables.rememberSaveable(inputs, null, colorFactory, impl, 6) as MutableIntState
                val detail = loadState.data as SlideshowDetail?
                val slides: List<*>?
                if (detail != null) {
                    slides = detail.slides
                } else {
                    slides = null
                }
                // A null detail gives a null slide list, which both the page-count provider and
                // the header accept.
                val pageCount = PageCountProvider(2, slides)
                PagerValues.defaultSpacing
                impl.startReplaceGroup(-1210768637)
                val pagerInputs = arrayOfNulls<Any>(0)
                val saver: Saver<*, *> = PagerStateImpl.SAVER
                impl.startReplaceGroup(1614659192)
                // The pager factory is rebuilt when the initial page or the page-count provider
                // changes; rememberSaveable keeps the pager's page across recreation through
                // PagerStateImpl.SAVER.
                val pagerChanged = impl.changed(initialPage) or impl.changed(0.0f) or impl.changedInstance(pageCount)
                var pagerFactory = impl.rememberedValue()
                if (pagerChanged || pagerFactory === empty) {
                    pagerFactory = PagerStateFactory(initialPage, 0.0f, pageCount)
                    impl.updateRememberedValue(pagerFactory)
                }
                val createPager = pagerFactory as Function0<*>
                impl.endReplaceGroup()
                val pager = SaveableComposables.rememberSaveable(pagerInputs, saver, createPager, impl, 4) as PagerStateImpl
                // The page count is written back on every composition, so a pager restored from
                // saved state uses the current provider.
                pager.pageCountState.value = pageCount
                impl.endReplaceGroup()
                // The page-sync effect restarts whenever the pager or the load state changes.
                Effects.launchedEffect(
                    pager, loadState,
                    SlideshowPageSyncEffect(pager, slides, pageContent, title, colorHolder, pageColors, baseColor, null),
                    impl,
                )
                val header: String
                // In pager mode the header shows a 1-based page against the slide count plus one:
                // page index 0 with 4 slides formats as 1 and 5. Without slides, the count
                // argument is null.
                if (pager.isPagerMode()) {
                    impl.startReplaceGroup(1616782252)
                    val format = ResourceHelpers.stringResource(R.string.slideshow_pager_title, impl)
                    header = String.format(
                        format,
                        pager.currentPage + 1,
                        if (slides != null) Integer.valueOf(slides.size + 1) else null,
                    )
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(1616782349)
                    header = ResourceHelpers.stringResource(R.string.slideshow_see_others, impl)
                    impl.endReplaceGroup()
                }
                // Landscape and portrait each get their own layout, with the same arguments and
                // the current background color.
                if ((impl.consume(AndroidLocals.localConfiguration) as Configuration).orientation == 2) {
                    impl.startReplaceGroup(1616782506)
                    val background = Color(colorHolder.intValue).value.toLong()
                    val shiftedFlags = changed shr 6
                    LandscapeSlideshow.show(
                        header, onBack, onAction, background, pager, slides, loadState, onPageSelected, pageColors,
                        overlayHidden, impl,
                        (shiftedFlags and 0x380) or ((shiftedFlags and 0x70) or 0x8240000) or (0x1c00000 and (changed shl 6)),
                    )
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(1616782912)
                    val background = Color(colorHolder.intValue).value.toLong()
                    val shiftedFlags = changed shr 6
                    SaveableComposables.portraitSlideshow(
                        header, onBack, onAction, background, pager, slides, loadState, onPageSelected, pageColors,
                        overlayHidden, impl,
                        (shiftedFlags and 0x380) or ((shiftedFlags and 0x70) or 0x8240000) or (0x1c00000 and (changed shl 6)),
                    )
                    impl.endReplaceGroup()
                }
                impl.endReplaceGroup()
            } else {
                impl.startReplaceGroup(1616783354)
                val modifierRoot = Modifier
                val fillModifier = Modifier.fillMaxSize()
                val arrangement = Arrangements.top
                val alignment = LayoutDefaults.alignCenterHorizontally
                impl.startReplaceGroup(-483455358)
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(arrangement, alignment, impl)
                impl.startReplaceGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap
                val constructor = NodeOps.constructor
                val materialized = impl.materialize(fillModifier)
                if (impl.applier !is Applier<*>) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ComposeCore.setNodeProperty(impl, measurePolicy, NodeOps.setMeasurePolicy)
                ComposeCore.setNodeProperty(impl, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    OutlinedCalls.updateCompositeKey(keyHash, impl, keyHash, setKeyHash)
                }
                OutlinedCalls.materializeNode(0, materialized, NodeUpdater(impl), impl, 2058660585)
                // The fallback top bar is not highlighted and has no action.
                detailTopBar(
                    ResourceHelpers.stringResource(R.string.diaporama_detail_screen_title, impl),
                    onBack, null, false, impl, ((changed shr 6) and 0x70) or 0xd80,
                )
                if (loadState != null && loadState.isLoading) {
                    impl.startReplaceGroup(964023088)
                    ProgressIndicators.circular(
                        modifierRoot.size(Dimens.progressSize),
                        0L, 0.0f, 0L, 0, impl, 0, 30,
                    )
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(964023194)
                    val errorModifier = fillModifier.padding(Dimens.spacingMedium)
                    TextComposables.text(
                        ResourceHelpers.stringResource(R.string.error_retrieving_slideshow_detail, impl), errorModifier,
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131068,
                    )
                    impl.endReplaceGroup()
                }
                OutlinedCalls.endGroups(impl, false, true, false, false)
                impl.endReplaceGroup()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SlideshowContentRestarter(
                    loadState, initialPage, title, onBack, onAction, onPageSelected, pageContent, changed,
                ))
            }
        }

        /**
         * Packs a non-negative text range into one long, with start in the high 32 bits and end in
         * the low 32: start=2, end=5 gives 0x2_0000_0005. A negative bound throws, while a start
         * greater than the end is accepted.
         */
        @JvmStatic
        fun textRange(start: Int, end: Int): Long {
            if (start < 0) {
                val message = "start cannot be negative. [start: $start, end: $end]"
                throw IllegalArgumentException(message)
            }
            if (end < 0) {
                val message = "end cannot be negative. [start: $start, end: $end]"
                throw IllegalArgumentException(message)
            }
            TextRangeValues.COMPANION
            return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
        }

        /**
         * Top bar with a title, a back slot and an actions slot, using a rounded, padded surface
         * modifier for each slot.
         */
        @JvmStatic
        fun detailTopBar(
            title: String,
            onBack: Function0<*>?,
            onAction: Function0<*>?,
            highlighted: Boolean,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(597339144)
            var dirty: Int
            // Change bits for the four arguments are gathered as in slideDescription, with the two
            // callbacks compared by instance.
            if ((changed and 0xe) == 0) {
                dirty = (if (impl.changed(title)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.changedInstance(onBack)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.changedInstance(onAction)) 256 else 128)
            }
            if (((if ((changed and 0x1c00) == 0) dirty or (if (impl.changed(highlighted)) 2048 else 1024) else dirty) and 0x16db) == 1170 &&
                impl.skipping
            ) {
                impl.skipToGroupEnd()
            } else {
                val containerColor: Long
                // A highlighted bar uses the accent color; any other bar uses the surface color.
                if (highlighted) {
                    containerColor = ColorValue.ACCENT
                } else {
                    containerColor = BrandColors.surface
                }
                // The corner radius comes from a dimension resource. The modifier clips to a
                // rounded shape, fills the surface color, pads by the small spacing, and is handed
                // to the title, back and action slots.
                val modifier = Modifier.clip(CornerShapes.rounded(ComposeOps.dimensionResource(R.dimen.shape_medium_corner_size, impl)))
                    .background(Color(BrandColors.surface.toULong()), BasicShapes.rectangle)
                    .padding(Dimens.spacingSmall)
                impl.startReplaceGroup(594020756)
                InsetsHolder.instances
                val insetsHolder = InsetsLocals.current(impl)
                impl.endReplaceGroup()
                val windowInsets = insetsHolder.windowInsets
                impl.startReplaceGroup(2142919275)
                val unspecified = ColorValue.UNSPECIFIED
                val palette = impl.consume(ColorSchemeOps.localColorScheme) as ColorPalette
                // Default bar colors are computed once per palette and cached on it, so later
                // calls reuse them.
                var barColors = palette.cachedBarColors
                if (barColors == null) {
                    BarTokens.containerElevation
                    val container = ColorSchemeOps.fromToken(palette, 35)
                    // The scrolled container takes a tonal color when the container token equals
                    // the surface color; otherwise it takes the container color itself.
                    val scrolledContainer = if (ColorValue.sameColor(ColorSchemeOps.fromToken(palette, 35), palette.surfaceColor)) {
                        ColorSchemeOps.tonalColor(palette, BarTokens.scrolledToken)
                    } else {
                        ColorSchemeOps.fromToken(palette, 35)
                    }
                    val navigationIcon = ColorSchemeOps.fromToken(palette, BarTokens.navigationIconToken)
                    val titleColor = ColorSchemeOps.fromToken(palette, BarTokens.titleToken)
                    val actionIcon = ColorSchemeOps.fromToken(palette, BarTokens.actionIconToken)
                    barColors = BarColors(container, scrolledContainer, navigationIcon, titleColor, actionIcon)
                    palette.cachedBarColors = barColors
                }
                // Only the container color comes from this function's choice. The other four
                // always come from the cached defaults, because each check compares the
                // unspecified value with itself.
                val resolvedContainer = if (containerColor == unspecified) barColors.container else containerColor
                val resolvedScrolled = if (unspecified != unspecified) unspecified else barColors.scrolledContainer
                val resolvedNavigationIcon = if (unspecified != unspecified) unspecified else barColors.navigationIcon
                val resolvedTitle = if (unspecified != unspecified) unspecified else barColors.title
                val resolvedActionIcon = if (unspecified == unspecified) barColors.actionIcon else unspecified
                val colors = BarColors(resolvedContainer, resolvedScrolled, resolvedNavigationIcon, resolvedTitle, resolvedActionIcon)
                impl.endReplaceGroup()
                TopBars.bar(
                    PaintBrush.composableLambda(impl, 759825603, TopBarSlot(10, title, modifier)),
                    null,
                    PaintBrush.composableLambda(impl, -163341823, TopBarSlot(11, onBack, modifier)),
                    PaintBrush.composableLambda(impl, 1463288312, TopBarActions(3, onAction, modifier)),
                    windowInsets,
                    colors,
                    impl,
                    3462,
                    66,
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(TopBarRestarter(title, onBack, onAction, highlighted, changed))
            }
        }

        /**
         * Always logs the message and exception at error level under the OMIDLIB tag, whether or
         * not the debug flag is set.
         */
        @JvmStatic
        fun logOmidError(message: String?, exception: JSONException?) {
            if (OmidDebug.enabled) {
                TextUtils.isEmpty(message)
            }
            Log.e("OMIDLIB", message, exception)
        }

        /**
         * Puts the terms sentence into the view with two of its phrases linked to their URLs.
         */
        @JvmStatic
        fun setTermsLinks(view: MaterialTextView) {
            val context = view.rootView.context
            val spannable = Spannable.Factory.getInstance()
                .newSpannable(context.getString(R.string.pmc_valid_cgu_and_cdd_usage))
            val termsUrl = context.getString(R.string.pmc_prisma_cgu_url)
            val termsSpan = URLSpan(termsUrl)
            val termsText = context.getString(R.string.pmc_cgu_span)
            // Each phrase is found by its text, so it must appear verbatim in the sentence in
            // every locale; otherwise that link is skipped.
            linkText(spannable, termsSpan, termsText)
            val contentUrl = context.getString(R.string.pmc_prisma_cdd_url)
            val contentSpan = URLSpan(contentUrl)
            val contentText = context.getString(R.string.pmc_cdd)
            linkText(spannable, contentSpan, contentText)
            // Without LinkMovementMethod, the URL spans would render but would not respond to
            // taps.
            view.movementMethod = LinkMovementMethod()
            // BufferType.SPANNABLE keeps the spans in the text the view stores.
            view.setText(spannable, TextView.BufferType.SPANNABLE)
        }

        /**
         * Links the first case-sensitive occurrence of the phrase, and leaves the text unchanged
         * when the phrase is not found. For "Read the terms" and "terms", the span covers 9 to 14
         * with flag 18, SPAN_INCLUSIVE_INCLUSIVE.
         */
        @JvmStatic
        fun linkText(spannable: Spannable, clickableSpan: URLSpan, textToLink: String) {
            val start = spannable.indexOf(textToLink, 0, false)
            if (start >= 0) {
                spannable.setSpan(clickableSpan, start, textToLink.length + start, 18)
            }
        }

        /**
         * Builds a Bundle from key/value pairs, choosing the typed put method from each value's
         * runtime type.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
            val bundle = Bundle(pairs.size)
            // Order matters: Bundle is checked before Parcelable, and specific types before
            // Serializable, so each value takes the most specific put. A String goes through
            // putCharSequence, and a later pair with a repeated key replaces the earlier one.
            for (pair in pairs) {
                val key = pair.first
                val value = pair.second
                // A null value is stored as a null string under the key.
                if (value == null) {
                    bundle.putString(key, null)
                } else if (value is Boolean) {
                    bundle.putBoolean(key, value)
                } else if (value is Byte) {
                    bundle.putByte(key, value)
                } else if (value is Char) {
                    bundle.putChar(key, value)
                } else if (value is Double) {
                    bundle.putDouble(key, value)
                } else if (value is Float) {
                    bundle.putFloat(key, value)
                } else if (value is Int) {
                    bundle.putInt(key, value)
                } else if (value is Long) {
                    bundle.putLong(key, value)
                } else if (value is Short) {
                    bundle.putShort(key, value)
                } else if (value is Bundle) {
                    bundle.putBundle(key, value)
                } else if (value is CharSequence) {
                    bundle.putCharSequence(key, value)
                } else if (value is Parcelable) {
                    bundle.putParcelable(key, value)
                } else if (value is BooleanArray) {
                    bundle.putBooleanArray(key, value)
                } else if (value is ByteArray) {
                    bundle.putByteArray(key, value)
                } else if (value is CharArray) {
                    bundle.putCharArray(key, value)
                } else if (value is DoubleArray) {
                    bundle.putDoubleArray(key, value)
                } else if (value is FloatArray) {
                    bundle.putFloatArray(key, value)
                } else if (value is IntArray) {
                    bundle.putIntArray(key, value)
                } else if (value is LongArray) {
                    bundle.putLongArray(key, value)
                } else if (value is ShortArray) {
                    bundle.putShortArray(key, value)
                } else if (value is Array<*>) {
                    // Object arrays are sorted by element type: Parcelable, then String, then
                    // CharSequence, else Serializable. An Array<Int> has Integer elements and is
                    // stored with putSerializable; an array of any other element type throws.
                    val componentType = value.javaClass.componentType!!
                    if (Parcelable::class.java.isAssignableFrom(componentType)) {
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    } else if (String::class.java.isAssignableFrom(componentType)) {
                        bundle.putStringArray(key, value as Array<String>)
                    } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(componentType)) {
                            val canonicalName = componentType.canonicalName
                            throw IllegalArgumentException("Illegal value array type $canonicalName for key \"$key\"")
                        }
                        bundle.putSerializable(key, value as Serializable)
                    }
                } else if (value is Serializable) {
                    bundle.putSerializable(key, value)
                } else if (value is IBinder) {
                    bundle.putBinder(key, value)
                } else if (value is Size) {
                    // Size and SizeF go through a compat helper; any other type throws, naming the
                    // class and the key.
                    BundleSizeCompat.putSize(bundle, key, value)
                } else {
                    if (value !is SizeF) {
                        val canonicalName = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                    }
                    BundleSizeCompat.putSizeF(bundle, key, value)
                }
            }
            return bundle
        }

        /**
         * Joins chunks into one array of totalLength bytes, taking them from the front; the chunks
         * must hold at least that many bytes, in order.
         */
        @JvmStatic
        fun combineBuffers(buffers: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
            if (buffers.isEmpty()) {
                return ByteArray(0)
            }
            val first = buffers.remove()
            // An exact-size first chunk is returned as is, without copying.
            if (first.size == totalLength) {
                return first
            }
            var remaining = totalLength - first.size
            // copyOf copies the first chunk and sizes the result in one step. Later chunks fill in
            // from where the copied bytes end, and the last copy is cut to what remains.
            val result = Arrays.copyOf(first, totalLength)
            while (remaining > 0) {
                val next = buffers.remove()
                val copied = Math.min(remaining, next.size)
                System.arraycopy(next, 0, result, totalLength - remaining, copied)
                remaining -= copied
            }
            return result
        }

        /**
         * Scrollbar thumb size for a RecyclerView, measured from the first and last laid-out
         * children.
         */
        @JvmStatic
        fun computeScrollExtent(
            state: RecyclerView.State,
            orientation: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbar: Boolean,
        ): Int {
            // No children, no items, or a missing end child gives 0.
            if (layoutManager.childCount != 0 && state.itemCount != 0 && startChild != null && endChild != null) {
                if (!smoothScrollbar) {
                    // Without smooth scrolling the extent is counted in items: children at
                    // positions 3 and 7 give 5.
                    return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
                }
                // With smooth scrolling, the extent is the pixel span of the visible children,
                // capped at the total space.
                val extent = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)
                return Math.min(orientation.totalSpace, extent)
            }
            return 0
        }

        /**
         * Scrollbar thumb position, given in items or in estimated pixels.
         */
        @JvmStatic
        fun computeScrollOffset(
            state: RecyclerView.State,
            orientation: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbar: Boolean,
            reverseLayout: Boolean,
        ): Int {
            if (layoutManager.childCount != 0 && state.itemCount != 0 && startChild != null && endChild != null) {
                val minPosition = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
                val maxPosition = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
                // Items before the visible range: normally the smaller position, or in a reversed
                // layout the items after the larger position. 100 items with positions 90 to 94
                // reversed gives 5.
                val itemsBefore: Int
                if (reverseLayout) {
                    itemsBefore = Math.max(0, state.itemCount - maxPosition - 1)
                } else {
                    itemsBefore = Math.max(0, minPosition)
                }
                if (!smoothScrollbar) {
                    return itemsBefore
                }
                // Smooth mode converts items to pixels using the average visible child size, then
                // adds how far the first child sits above the padded start. Example: 5 children
                // over 500 px give 100 px each, so 10 items before gives 1000, and a child
                // starting 20 px above the padding adds 20, for 1020.
                return Math.round(
                    itemsBefore * (Math.abs(orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)).toFloat() /
                        (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1)) +
                        (orientation.startAfterPadding - orientation.getDecoratedStart(startChild)),
                )
            }
            return 0
        }

        /**
         * Scrollbar range: the item count, or in smooth mode the item count times the average
         * visible child size, truncated; 50 items at 100 px each give 5000.
         */
        @JvmStatic
        fun computeScrollRange(
            state: RecyclerView.State,
            orientation: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbar: Boolean,
        ): Int {
            if (layoutManager.childCount != 0 && state.itemCount != 0 && startChild != null && endChild != null) {
                if (!smoothScrollbar) {
                    return state.itemCount
                }
                return ((orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)).toFloat() /
                    (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1) *
                    state.itemCount).toInt()
            }
            return 0
        }

        /**
         * Reads a serialized value as longs. An IntArray is widened into a new array, a LongArray
         * is returned as the same instance, and anything else, null included, gives null.
         */
        @JvmStatic
        fun toLongArray(serializable: Serializable?): LongArray? {
            if (serializable is IntArray) {
                val result = LongArray(serializable.size)
                for (index in serializable.indices) {
                    result[index] = serializable[index].toLong()
                }
                return result
            }
            if (serializable is LongArray) {
                return serializable
            }
            return null
        }

        /**
         * Creates an animator that moves the view's translation along a straight line to the end
         * point, with one listener registered on both the animator and the transition.
         */
        @JvmStatic
        fun createTranslationAnimator(
            view: View,
            values: TransitionValues,
            viewX: Int,
            viewY: Int,
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
            interpolator: DecelerateInterpolator?,
            transition: Transition,
        ): ObjectAnimator? {
            var fromX = startX
            var fromY = startY
            val translationX = view.translationX
            val translationY = view.translationY
            // A position tag on the start view, stored as [x, y], overrides the start. With tag
            // [150, 300], the view at (100, 200) and no translation, the start is (50, 100) and
            // the terminal position is (150, 300).
            val position = values.view.getTag(R.id.transitionPosition) as IntArray?
            if (position != null) {
                fromX = position[0] - viewX + translationX
                fromY = position[1] - viewY + translationY
            }
            val terminalX = Math.round(fromX - translationX) + viewX
            val terminalY = Math.round(fromY - translationY) + viewY
            // The start translation is applied right away, so the view does not show at its old
            // spot before the first frame; it stays applied even when no animator is returned.
            view.translationX = fromX
            view.translationY = fromY
            // A start equal to the end needs no animation, so null is returned.
            if (fromX == endX && fromY == endY) {
                return null
            }
            val path = Path()
            path.moveTo(fromX, fromY)
            path.lineTo(endX, endY)
            // ofFloat with a Path drives translationX and translationY together from the path's x
            // and y.
            val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, View.TRANSLATION_Y, path)
            val listener = TranslationAnimationListener(view, values.view, terminalX, terminalY, translationX, translationY)
            // The same listener receives transition events, animator events and pause events.
            transition.addListener(listener)
            animator.addListener(listener)
            animator.addPauseListener(listener)
            animator.interpolator = interpolator
            return animator
        }

        /**
         * Deletes the named instrument file; a null name or a missing directory does nothing, and
         * a failed delete is ignored.
         */
        @JvmStatic
        fun deleteInstrumentFile(fileName: String?) {
            val directory = instrumentDirectory()
            if (directory != null && fileName != null) {
                File(directory, fileName).delete()
            }
        }

        /**
         * Walks up from the view through its parents and returns the first NavController set on
         * any of them; when none is found it throws IllegalStateException.
         */
        @JvmStatic
        fun findNavController(view: View): NavController {
            val controller = SequenceOps.firstOrNull(
                SequenceOps.mapNotNull(
                    SequenceBuilders.generate(NavViewFunctions.parentOf, view),
                    NavViewFunctions.navControllerOf,
                ),
            ) as NavController?
            if (controller == null) {
                throw IllegalStateException("View $view does not have a NavController set")
            }
            return controller
        }

        /**
         * Finds the NavController for a fragment, first through the fragment hierarchy and then
         * through its views.
         */
        @JvmStatic
        fun findFragmentNavController(fragment: Fragment): NavController {
            NavHostFragment.Companion
            var current: Fragment? = fragment
            // Each level checks the fragment itself and then its parent manager's primary
            // navigation fragment, so a sibling host marked as primary is also found.
            while (current != null) {
                if (current is NavHostFragment) {
                    return current.navController
                }
                val primary = current.parentFragmentManager.primaryNavigationFragment
                if (primary is NavHostFragment) {
                    return primary.navController
                }
                current = current.parentFragment
            }
            // Outside a nav host, the fragment's view tree is searched, and a dialog fragment
            // without a view falls back to its dialog window's decor view. When neither exists, an
            // IllegalStateException names the fragment.
            val view = fragment.view
            val controller: NavController
            if (view != null) {
                controller = findNavController(view)
            } else {
                val isDialog = fragment is DialogFragment
                var decorView: View? = null
                val dialogFragment: DialogFragment?
                if (isDialog) {
                    dialogFragment = fragment as DialogFragment
                } else {
                    dialogFragment = null
                }
                if (dialogFragment != null) {
                    val dialog = dialogFragment.dialog
                    if (dialog != null) {
                        val window = dialog.window
                        if (window != null) {
                            decorView = window.decorView
                        }
                    }
                }
                if (decorView == null) {
                    throw IllegalStateException(TextJoiner.join("Fragment ", fragment, " does not have a NavController set"))
                }
                controller = findNavController(decorView)
            }
            return controller
        }

        /**
         * Maps a font weight and style to a Typeface style: 0 normal, 1 bold, 2 italic, 3 bold
         * italic. Weights from Bold upward count as bold, so W700 italic gives 3 and W600
         * non-italic gives 0.
         */
        @JvmStatic
        fun typefaceStyle(weight: FontWeight, fontStyle: Int): Int {
            val comparison = weight.compareTo(FontWeight.Bold)
            var style = 0
            val bold: Int
            if (comparison >= 0) {
                bold = 1
            } else {
                bold = 0
            }
            val italic = FontStyles.matches(fontStyle, 1)
            if (italic && bold != 0) {
                style = 3
            } else if (bold != 0) {
                style = 1
            } else if (italic) {
                style = 2
            }
            return style
        }

        @JvmStatic
        fun defaultSharedPreferences(context: Context): SharedPreferences {
            // "<package>_preferences" in private mode is the file the platform's default preferences
            // use.
            return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        }

        /**
         * Instrument folder under the app cache directory, created on demand; null when it is
         * absent and cannot be created. Reading, writing and deleting instrument files all resolve
         * paths through it.
         */
        @JvmStatic
        fun instrumentDirectory(): File? {
            val cacheDir = GraphSdk.applicationContext().cacheDir
            val directory = File(cacheDir, "instrument")
            return if (!directory.exists() && !directory.mkdirs()) null else directory
        }

        /**
         * Coroutine scope tied to the owner's lifecycle, obtained from LifecycleScopes.
         */
        @JvmStatic
        fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope {
            return LifecycleScopes.of(owner.lifecycle)
        }
    }
}
