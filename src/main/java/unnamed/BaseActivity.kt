package unnamed

import androidx.appcompat.app.AppCompatActivity

/** The app's base for its plain activities. */
open class BaseActivity : AppCompatActivity()
