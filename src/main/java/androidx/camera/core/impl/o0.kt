package androidx.camera.core.impl

import com.facebook.internal.instrument.InstrumentData
import com.google.android.exoplayer2.text.cea.Cea708Decoder
import com.google.android.exoplayer2.ui.SpannedToHtmlConverter
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

/** Several comparators in one class; [a] selects which ordering is used. */
public class o0(@JvmField public val a: Int) : Comparator<Any?> {
    /**
     * Both arguments are cast to the type the selector expects; other types throw
     * ClassCastException.
     */
    public override fun compare(first: Any?, second: Any?): Int {
        when (a) {
            // Ascending by b().
            0 -> return (first as Config.a_2).b().compareTo((second as Config.a_2).b())
            1 -> {
                var result = 0
                // While the shield has flagged c_2, or when the comparison throws, every pair
                // compares as equal.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(
                                com.facebook.internal.instrument.anrreport.c_2::class.java)) {
                    try {
                        result = (first as InstrumentData).a(second as InstrumentData)
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(
                                com.facebook.internal.instrument.anrreport.c_2::class.java, e)
                    }
                }
                return result
            }
            2 -> {
                val left = first as Cea708Decoder.a_2
                // Descending by b: with values 1 and 3, the 3 sorts first.
                return Integer.compare((second as Cea708Decoder.a_2).b, left.b)
            }
            // Imposes no order.
            3 -> return 0
            4 -> {
                val left = first as SpannedToHtmlConverter.b_2
                val right = second as SpannedToHtmlConverter.b_2
                // Descending by a, then by c, then by d.
                var compare: Int = Integer.compare(right.a, left.a)
                if (compare == 0) {
                    compare = right.c.compareTo(left.c)
                    if (compare == 0) {
                        compare = right.d.compareTo(left.d)
                    }
                }
                return compare
            }
            // Ascending by a().
            5 -> return (first as CrashlyticsReport.CustomAttribute).a()
                    .compareTo((second as CrashlyticsReport.CustomAttribute).a())
            6 -> return (first as com.google.firebase.firestore.model.h_2)
                    .compareTo(second as com.google.firebase.firestore.model.h_2)
            else -> return first!!.toString().compareTo(second!!.toString())
        }
    }
}
