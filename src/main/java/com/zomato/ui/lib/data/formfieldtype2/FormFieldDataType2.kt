/*
 * Describes a form snippet that Gson fills from JSON: a title, a subtitle, a list of FormField
 * inputs, and styling such as the background and border colours, the bottom separator and the
 * orientation. It also implements the list, form-input, identity and background-colour interfaces,
 * so it can sit in a UniversalRvData list and expose its entered values through inputData.
 */
package com.zomato.ui.lib.data.formfieldtype2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.FormFieldInputDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.ItemDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormField

class FormFieldDataType2(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("input_fields") var inputFields: ArrayList<FormField>? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    override val inputData: HashMap<String, Any>? = HashMap(),
    var isValid: Boolean? = false,
    var jsonObject: HashMap<String, Any>? = null,
    var allMandatoryFieldsFilled: Boolean? = null,
    @Expose @SerializedName("should_add_inside_template")
    val shouldAddInsideTemplate: Boolean? = null,
    @Expose @SerializedName("bottom_separator") val separator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("show_error_on_focus_change")
    val showErrorOnFocusChange: Boolean? = null,
    @Expose @SerializedName("orientation") val orientation: String? = null
) : BaseSnippetData(),
    ItemDataProvider,
    UniversalRvData,
    FormFieldInputDataProvider,
    IdentifiableData,
    BackgroundColorProvider
