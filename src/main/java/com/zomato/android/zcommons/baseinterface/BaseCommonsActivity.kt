package com.zomato.android.zcommons.baseinterface

import androidx.appcompat.app.AppCompatActivity

/** The base of the commons kit's full-screen pages. */
abstract class BaseCommonsActivity : AppCompatActivity()
