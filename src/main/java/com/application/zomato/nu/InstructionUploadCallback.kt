package com.application.zomato.nu

import com.zomato.commons.network.ResponseCallback
import com.zomato.crystal.data.InstructionCommonResponse

/** Receives the server's answer to an uploaded (multipart) instruction request. */
interface InstructionUploadCallback : ResponseCallback<InstructionCommonResponse>
