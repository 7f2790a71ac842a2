package unnamed

/** Actions on the user's issues. */
class IssueHelper(val repository: MagazineRepository) {
    /** Removes the issue's downloaded pages. */
    suspend fun deleteDownload(issueId: String) = repository.deleteDownload(issueId)
}
