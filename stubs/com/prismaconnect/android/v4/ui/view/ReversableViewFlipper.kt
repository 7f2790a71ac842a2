package com.prismaconnect.android.v4.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

// Stand-in for the account SDK's view flipper of its login steps.
class ReversableViewFlipper(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs)
