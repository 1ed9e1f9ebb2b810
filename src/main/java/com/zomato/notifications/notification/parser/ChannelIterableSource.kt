package com.zomato.notifications.notification.parser

/** The source of the app's notification channels; the config is one, and the builder hands on to it. */
interface ChannelIterableSource
