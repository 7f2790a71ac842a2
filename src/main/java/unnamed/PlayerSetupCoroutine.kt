package unnamed

suspend fun playerSetupCoroutine(
  target: PlayerTarget,
  viewModel: PlayerViewModel
) {
  // Forwards the target to the view model's repository; nothing else happens here.
  viewModel.repository.send(target)
}
