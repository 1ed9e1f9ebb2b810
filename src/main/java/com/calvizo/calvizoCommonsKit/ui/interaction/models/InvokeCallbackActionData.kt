package com.calvizo.calvizoCommonsKit.ui.interaction.models

/** The action that runs the app's own [callback] (a pop-up button that hands the choice back to its caller). */
class InvokeCallbackActionData(val callback: (() -> Unit)?)
