package com.zomato.zdatakit.interfaces

/** A holder handed to snippets so that their clicks reach the screen that owns the data. */
interface DataCallback
