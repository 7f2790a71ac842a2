/*
 * Implements the repository with the catalogue API for reads, and with the local database plus
 * files under filesDir/issues/<id> for stored issues. Every remote and database call runs on the
 * local source's io dispatcher. Rights come from UserRightsState.of, which takes the issue and the
 * ids from the purchases lambda. download, downloadExtract and setFavorite all fetch the issue
 * from the API first, even when it is already stored.
 */
package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.withContext

class MagazineRepositoryImpl(
    val dataSource: MagazineDataSource,
    private val context: Context,
    private val purchases: suspend () -> Collection<String>,
) : MagazineRepository {
    val localDataSource get() = dataSource.localSource
    private val io get() = dataSource.localSource.dispatchers.io
    private val queries get() = dataSource.localSource.database.issueQueries

    override suspend fun titles() = withContext(io) { dataSource.remote.titles() }

    override suspend fun issues(titleIds: List<String>, limit: Int) = withContext(io) { dataSource.remote.issues(titleIds, limit) }

    override suspend fun currentIssue(issueId: String): CurrentIssueWithRightState {
        val issue = withContext(io) { dataSource.remote.issue(issueId) }
        // purchases() runs outside withContext, on the caller's dispatcher.
        return currentIssue(issue, UserRightsState.of(issue, purchases()))
    }

    override suspend fun download(issueId: String) = download(issueId, extractOnly = false)

    override suspend fun downloadExtract(issueId: String) = download(issueId, extractOnly = true)

    private suspend fun download(issueId: String, extractOnly: Boolean) {
        val current = currentIssue(issueId)
        // Extracts skip the rights check. A full download of an unreadable issue throws
        // IllegalStateException before anything is written.
        check(extractOnly || current.userRightsState.canRead) { "issue $issueId is not readable" }
        val issue = current.issueWithRight
        withContext(io) {
            queries.upsert(issue, current.userRightsState)
            if (!extractOnly) queries.setWantedOffline(issue.id, true)
            val dir = File(context.filesDir, "issues/${issue.id}").apply { mkdirs() }
            // Page i is saved as i+1.png and recorded as page i+1, so page numbers start at 1. An
            // extract keeps only the first issue.extract urls, so an extract of 3 writes 1.png to
            // 3.png.
            issue.pageUrls.take(if (extractOnly) issue.extract else issue.pageUrls.size).forEachIndexed { i, url ->
                val file = File(dir, "${i + 1}.png")
                file.writeBytes(dataSource.remote.bytes(url))
                queries.pageLoaded(issue.id, i + 1L, file.path)
            }
        }
    }

    override suspend fun deleteDownload(issueId: String) = withContext(io) {
        File(context.filesDir, "issues/$issueId").deleteRecursively()
        queries.deleteDownload(issueId)
    }

    /** Stores the issue first when it is not yet, so that it can be listed. */
    override suspend fun setFavorite(issueId: String, favorite: Boolean) {
        val current = currentIssue(issueId)
        withContext(io) {
            queries.upsert(current.issueWithRight, current.userRightsState)
            queries.setFavorite(issueId, favorite)
        }
    }

    override suspend fun setLastSeenPage(issueId: String, page: Int) = withContext(io) { queries.setLastSeenPage(issueId, page.toLong()) }

    override suspend fun marks(issueId: String) = withContext(io) { queries.marks(issueId) }
}
