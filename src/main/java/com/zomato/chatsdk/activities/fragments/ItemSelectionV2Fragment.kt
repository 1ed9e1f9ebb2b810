package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment

/** The chat page where the user picks items of an order; its back button closes it. */
class ItemSelectionV2Fragment : Fragment()
