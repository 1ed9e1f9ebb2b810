package com.zomato.ui.atomiclib.data.action

/** Handler that CommonsAppConfig.handleActionItemClick hands on for the follow flow. */
interface ClickActionHandler
