/*
 * Supplies one LoginKitManager.Listener that overrides none of its members.
 */
package com.application.zomato.login

import com.zomato.loginkit.LoginKitManager

object NoOpLoginKitListener : LoginKitManager.Listener
