package unnamed

import androidx.fragment.app.Fragment

/** The tracker that a section's clicks report to. */
fun CategoryNewsFragment.analyticsProvider(): AnalyticsTracker = AnalyticsTracker(requireContext(), null)

/** Opens the section list the request names. */
fun Fragment.openSection(request: SectionRequest) = findNavController(this).navigate(request)
