package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.helpers.MediaUploadedData
import com.zomato.chatsdk.chatcorekit.network.response.UploadStatus

/**
 * A chat form's state: its attachment fields, each with the files picked and their uploads. The
 * form is valid once no upload runs or failed and every required attachment has a file.
 */
class ChatDynamicFormHelperImpl(val interaction: Interaction) {

    interface Interaction {
        fun onFormUpdated()
        fun onAttachmentRefreshed(attachmentId: String)
        fun onValidationChanged(isValid: Boolean)
    }

    /** A picked file and its upload. */
    class SelectedFile(val fileId: String?) {
        var status: UploadStatus? = null
        var uploadedData: MediaUploadedData? = null
        var uriString: String? = null
    }

    class AttachmentData(val attachmentId: String, val isRequired: Boolean = false) {
        var selectedFiles: MutableList<SelectedFile>? = null
    }

    private val attachments = LinkedHashMap<String, AttachmentData>()

    fun addAttachment(data: AttachmentData) {
        attachments[data.attachmentId] = data
    }

    fun getAttachmentData(attachmentId: String): AttachmentData? = attachments[attachmentId]

    fun refreshAttachment(attachmentId: String) {
        if (attachments.containsKey(attachmentId)) interaction.onAttachmentRefreshed(attachmentId)
    }

    fun validateForm(): Boolean {
        val valid = attachments.values.all { attachment ->
            val files = attachment.selectedFiles.orEmpty()
            (!attachment.isRequired || files.isNotEmpty()) &&
                files.none { it.status == UploadStatus.UPLOADING || it.status == UploadStatus.FAILED }
        }
        interaction.onValidationChanged(valid)
        return valid
    }
}
