package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The upload row of the print service: its title and the file types it takes. */
class UploadFileData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("mime_types") val mimeTypes: List<String>? = null,
) : UniversalRvData, Serializable
