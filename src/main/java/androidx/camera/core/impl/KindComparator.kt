package androidx.camera.core.impl

import androidx.camera.camera2.internal.hidden
import com.facebook.internal.instrument.InstrumentData
import com.google.android.exoplayer2.text.cea.Cea708Decoder
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

/** Several comparators in one class; [kind] selects which ordering is used. */
public class KindComparator(@JvmField public val kind: Int) : Comparator<Any?> {
    /**
     * Both arguments are cast to the type the selector expects; other types throw
     * ClassCastException.
     */
    public override fun compare(first: Any?, second: Any?): Int {
        when (kind) {
            // Ascending by id.
            0 -> return (first as Config.Option<*>).id.compareTo((second as Config.Option<*>).id)
            1 -> {
                var result = 0
                // While the shield has flagged ANRHandler, or when the comparison throws, every pair
                // compares as equal.
                if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(
                                com.facebook.internal.instrument.anrreport.ANRHandler::class.java)) {
                    try {
                        result = (first as InstrumentData).compareTo(second as InstrumentData)
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(
                                e, com.facebook.internal.instrument.anrreport.ANRHandler::class.java)
                    }
                }
                return result
            }
            2 -> {
                // Cea708CueInfo is package-private in the served ExoPlayer, so its priority is read reflectively.
                val cueInfo = Class.forName(Cea708Decoder::class.java.name + "\$Cea708CueInfo")
                val left = cueInfo.cast(first)
                // Descending by priority: with values 1 and 3, the 3 sorts first.
                return Integer.compare(cueInfo.hidden("priority", cueInfo.cast(second)) as Int, cueInfo.hidden("priority", left) as Int)
            }
            // Imposes no order.
            3 -> return 0
            4 -> {
                // SpannedToHtmlConverter.SpanInfo is package-private in the served ExoPlayer UI, so its fields are read reflectively.
                val spanInfo = Class.forName("com.google.android.exoplayer2.ui.SpannedToHtmlConverter\$SpanInfo")
                val field = { name: String, owner: Any? -> spanInfo.hidden(name, owner) }
                val left = spanInfo.cast(first)
                val right = spanInfo.cast(second)
                // Descending by start, then by opening tag, then by closing tag.
                var compare: Int = Integer.compare(field("start", right) as Int, field("start", left) as Int)
                if (compare == 0) {
                    compare = (field("openingTag", right) as String).compareTo(field("openingTag", left) as String)
                    if (compare == 0) {
                        compare = (field("closingTag", right) as String).compareTo(field("closingTag", left) as String)
                    }
                }
                return compare
            }
            // Ascending by key.
            5 -> return (first as CrashlyticsReport.CustomAttribute).key
                    .compareTo((second as CrashlyticsReport.CustomAttribute).key)
            6 -> return (first as com.google.firebase.firestore.model.h_2)
                    .compareTo(second as com.google.firebase.firestore.model.h_2)
            else -> return first!!.toString().compareTo(second!!.toString())
        }
    }
}
