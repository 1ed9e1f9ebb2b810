package com.zomato.reviewsFeed.feed.models

/** Tells the feed list to remove its last item. */
class RemoveLastItemPayload
