/*
 * Passes each received paging state to the view model's repository update.
 */
package unnamed

internal class FetchDetailsCoroutine(val viewModel: DetailsViewModel) : suspend (PagingUiState) -> Unit {
  override suspend fun invoke(data: PagingUiState) {
    viewModel.repository.update(data)
  }
}
