package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How a customisation group is drawn: the template it uses. */
class TemplateConfig(
    @SerializedName("template_type") val templateType: String? = null,
) : Serializable
