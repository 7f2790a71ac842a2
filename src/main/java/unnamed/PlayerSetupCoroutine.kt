package unnamed

suspend fun playerSetupCoroutine(
  target: PlayerTarget,
  viewModel: PlayerViewModel
) {
  // Forwards the target to the view model's targets; nothing else happens here.
  viewModel.targets.send(target)
}
