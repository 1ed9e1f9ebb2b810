package androidx.camera.video

import android.media.MediaCodec
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.google.firebase.installations.CrossProcessLock
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsException
import com.google.firebase.installations.local.AutoValue_PersistedInstallationEntry
import com.google.firebase.installations.local.PersistedInstallation
import com.google.firebase.installations.local.PersistedInstallationEntry
import com.library.zomato.ordering.menucart.views.SlideAnimatorListener
import java.io.IOException
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetViewHelper

/**
 * Runnable whose type picks the branch in run(). Each branch casts target to its own class, so a
 * mismatched target and type throw ClassCastException when run.
 */
class MultiTaskVideoRunnable(
    @JvmField val target: Any?,
    @JvmField val flag: Boolean,
    @JvmField val type: Int
) : Runnable {

    /**
     * Builds a type-0 task; the codec is released only when flag is true.
     */
    constructor(flag: Boolean, mediaCodec: MediaCodec?) : this(mediaCodec, flag, 0)

    override fun run() {
        when (type) {
            0 -> {
                val codec = target as MediaCodec?
                if (flag && codec != null) {
                    codec.release()
                }
            }
            1 -> {
                val installations = target as FirebaseInstallations
                val forceRefresh = flag
                // The entry is read under both the in-process lock and the cross-process lock, so
                // no other thread or process writes it mid-read.
                val entry: PersistedInstallationEntry = synchronized(FirebaseInstallations.lockGenerateFid) {
                    val app = installations.firebaseApp
                    app.checkNotDeleted()
                    val lock = CrossProcessLock.acquire(app.applicationContext)
                    try {
                        installations.persistedInstallation.readPersistedInstallationEntryValue()
                    } finally {
                        // The lock may be null; then only the in-process lock guards the read.
                        lock?.releaseAndClose()
                    }
                }
                val updatedEntry: PersistedInstallationEntry = try {
                    if (entry.registrationStatus == PersistedInstallation.RegistrationStatus.REGISTER_ERROR ||
                        entry.registrationStatus == PersistedInstallation.RegistrationStatus.UNREGISTERED
                    ) {
                        installations.registerFidWithServer(entry)
                    } else {
                        // Without forceRefresh, an entry whose token has not expired needs no
                        // server call, and nothing is stored or reported.
                        if (!forceRefresh && !installations.utils.isAuthTokenExpired(entry)) {
                            return
                        }
                        installations.fetchAuthTokenFromServer(entry)
                    }
                } catch (e: FirebaseInstallationsException) {
                    installations.triggerOnException(e)
                    // A failed server call is reported and nothing is stored, so the persisted
                    // entry stays as read.
                    return
                }
                // The new entry is stored before the id listener and callbacks run.
                installations.insertOrUpdatePrefs(updatedEntry)
                installations.updateFidListener(entry, updatedEntry)
                if (updatedEntry.registrationStatus == PersistedInstallation.RegistrationStatus.REGISTERED) {
                    // Only a registered entry updates the cached id.
                    installations.updateCacheFid((updatedEntry as AutoValue_PersistedInstallationEntry).firebaseInstallationId)
                }
                // REGISTER_ERROR is reported as a config error, NOT_GENERATED and
                // ATTEMPT_MIGRATION as an id that must be recreated, and any other status as a
                // reached state.
                if (updatedEntry.registrationStatus == PersistedInstallation.RegistrationStatus.REGISTER_ERROR) {
                    installations.triggerOnException(FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG))
                } else if (updatedEntry.registrationStatus == PersistedInstallation.RegistrationStatus.NOT_GENERATED ||
                    updatedEntry.registrationStatus == PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION
                ) {
                    installations.triggerOnException(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
                } else {
                    installations.triggerOnStateReached(updatedEntry)
                }
            }
            2 -> {
                val layout = target as FrameLayout
                val animator = layout.animate()
                // flag true slides to x = 0; false slides right by the full width, e.g. 1080 px
                // for a 1080-px layout. Alpha ends at 1 either way, over 300 ms.
                animator.translationX(if (flag) 0.0f else layout.width.toFloat()).alpha(1.0f).setDuration(300L)
                    .setListener(SlideAnimatorListener(layout, flag))
            }
            else -> {
                val snippet = target as PaymentSnippetType4View
                // Expansion is toggled first, then the triangle is bound from the same data.
                PaymentSnippetViewHelper.toggleExpansion(snippet.data, flag, 1L, snippet.snippetContainer, snippet.detailsContainer)
                val data = snippet.data
                val triangle: View = snippet.findViewById(R.id.triangle)
                PaymentSnippetViewHelper.bindTriangle(snippet, data, snippet.headerContainer, snippet.snippetContainer, triangle)
            }
        }
    }
}
