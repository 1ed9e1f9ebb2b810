package com.zomato.chatsdk.activities

import androidx.appcompat.app.AppCompatActivity

/** The chat screen where the user shares a location; its back button closes it. */
class ChatSdkShareLocationActivity : AppCompatActivity()
