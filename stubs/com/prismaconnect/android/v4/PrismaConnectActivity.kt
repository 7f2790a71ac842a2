package com.prismaconnect.android.v4

import androidx.appcompat.app.AppCompatActivity
import unnamed.MenuIcon

// Stand-in for the account SDK: its connect activity, with its menu icon.
class PrismaConnectActivity : AppCompatActivity() {
    val materiaMenuIcon = MenuIcon()
}
