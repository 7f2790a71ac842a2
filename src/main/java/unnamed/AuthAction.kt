package unnamed

/** An action a dialog of the sign-in asks for. */
enum class AuthAction { ResetPassword, MagicLink }
