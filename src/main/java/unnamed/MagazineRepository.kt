/*
 * Declares the suspend operations that kiosk screens call from coroutines. They read the catalogue
 * and change what is stored for an issue.
 */
package unnamed

/** The kiosk's issues: the catalogue, and those the user downloaded, favoured or read. */
interface MagazineRepository {
    suspend fun titles(): List<Title>

    /** The issues of the given titles (all when empty), newest first, at most [limit] (0: all). */
    suspend fun issues(titleIds: List<String>, limit: Int = 0): List<Issue>

    /** The issue with its pages and the user's rights on it. */
    suspend fun currentIssue(issueId: String): CurrentIssueWithRightState

    /** Stores the issue and its page files; refused unless the user may read it. */
    suspend fun download(issueId: String)

    /** Stores the issue and the page files of its extract (its free first pages), which need no right; it stays out of the downloads. */
    suspend fun downloadExtract(issueId: String)

    /**
     * Removes the issue's stored download.
     */
    suspend fun deleteDownload(issueId: String)

    /**
     * Marks the issue as a favourite or removes that mark.
     */
    suspend fun setFavorite(issueId: String, favorite: Boolean)

    /**
     * Records the page the reader last showed for the issue.
     */
    suspend fun setLastSeenPage(issueId: String, page: Int)

    /** Whether the issue is downloaded, and whether it is a favourite. */
    suspend fun marks(issueId: String): Pair<Boolean, Boolean>
}
