package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.DialogFragment

/** The chat's full-screen preview of a video message; its close button dismisses it. */
class VideoPreviewFragment : DialogFragment()
