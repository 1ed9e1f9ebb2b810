package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The bottom of the retry sheet: the checkbox row above the retry button. */
class RetrySheetBottomContainer(
    @Expose @SerializedName("bottom_checkbox_container") var bottomCheckboxContainer: BottomCheckboxContainer? = null
) : Serializable {

    /** The checkbox row: its title, whose suffix icon carries an action. */
    class BottomCheckboxContainer(
        @Expose @SerializedName("title") var titleData: TextData? = null
    ) : Serializable
}
