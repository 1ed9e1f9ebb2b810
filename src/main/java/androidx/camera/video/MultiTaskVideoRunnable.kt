/*
 * Runs one of four deferred jobs, chosen by type, with target cast to what that job needs and flag
 * steering it: releasing a MediaCodec, refreshing a Firebase installation entry, sliding a
 * FrameLayout, or rebinding a PaymentSnippetType5View. The Firebase job follows a fixed order. It
 * takes a process lock and a file lock and reads the stored entry. It contacts the server only
 * when the entry needs it. It then persists the result, notifies the FID listener, updates the
 * cached ID and finally reports success or failure.
 */
package androidx.camera.video

import androidx.camera.camera2.internal.call
import androidx.camera.camera2.internal.hidden
import android.media.MediaCodec
import com.google.firebase.FirebaseApp
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsException
import com.google.firebase.installations.Utils
import com.google.firebase.installations.local.PersistedInstallation
import com.google.firebase.installations.local.PersistedInstallationEntry
import com.zomato.library.locations.search.ui.LocationSearchActivity
import java.io.IOException
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Helper
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View

/**
 * type selects the branch: 0 for the codec, 1 for installations, 2 for the layout animation, and
 * any other value for the payment snippet. target must match that branch, or run throws
 * ClassCastException.
 */
class MultiTaskVideoRunnable(
    @JvmField val target: Any?,
    @JvmField val flag: Boolean,
    @JvmField val type: Int
) : Runnable {

    /**
     * Builds a codec job of type 0, with the arguments reordered so that the codec becomes target.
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
                // The served Firebase Installations (17.2.0) keeps these members private, and its
                // cross-process lock package-private: they are reached reflectively.
                val fis = FirebaseInstallations::class.java
                // The class-wide lock serialises entry reads within this process, while the file
                // lock acquired inside it guards against other processes; the entry is read while
                // both are held.
                val entry: PersistedInstallationEntry = synchronized(fis.hidden("lockGenerateFid", null)!!) {
                    val app = fis.hidden("firebaseApp", installations) as FirebaseApp
                    // Fails before storage is touched if the app has been deleted.
                    FirebaseApp::class.java.call("checkNotDeleted", app)
                    // The served acquire also takes the lock file's name: the library's own, "generatefid.lock".
                    val lock = Class.forName("com.google.firebase.installations.CrossProcessLock").call("acquire", null, app.applicationContext, "generatefid.lock")
                    try {
                        (fis.hidden("persistedInstallation", installations) as PersistedInstallation).readPersistedInstallationEntryValue()
                    } finally {
                        // Released in finally, so a failed read does not leave the file lock held;
                        // a null lock is skipped.
                        lock?.let { it.javaClass.call("releaseAndClose", it) }
                    }
                }
                val updatedEntry: PersistedInstallationEntry = try {
                    // Entries that were never registered, or whose last registration failed, go to
                    // the server for registration whatever forceRefresh says.
                    if (entry.registrationStatus == PersistedInstallation.RegistrationStatus.REGISTER_ERROR ||
                        entry.registrationStatus == PersistedInstallation.RegistrationStatus.UNREGISTERED
                    ) {
                        fis.call("registerFidWithServer", installations, entry) as PersistedInstallationEntry
                    } else {
                        // A registered entry whose token is still valid ends the job here with no
                        // listener notified, unless forceRefresh asks for a new token.
                        if (!forceRefresh && !(fis.hidden("utils", installations) as Utils).isAuthTokenExpired(entry)) {
                            return
                        }
                        fis.call("fetchAuthTokenFromServer", installations, entry) as PersistedInstallationEntry
                    }
                } catch (e: FirebaseInstallationsException) {
                    // A server failure is reported to listeners and stops the job before anything
                    // is persisted.
                    fis.call("triggerOnException", installations, e)
                    return
                }
                // The new entry is stored before any listener runs. The FID listener gets both the
                // old and the new entry to compare.
                fis.call("insertOrUpdatePrefs", installations, updatedEntry)
                fis.call("updateFidListener", installations, entry, updatedEntry)
                if (updatedEntry.registrationStatus == PersistedInstallation.RegistrationStatus.REGISTERED) {
                    fis.call("updateCacheFid", installations, updatedEntry.firebaseInstallationId)
                }
                // The final status decides the outcome: a registration error becomes a BAD_CONFIG
                // failure, an ungenerated or migrating ID becomes an IOException, and any other
                // status is delivered as a reached state.
                if (updatedEntry.registrationStatus == PersistedInstallation.RegistrationStatus.REGISTER_ERROR) {
                    fis.call("triggerOnException", installations, FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG))
                } else if (updatedEntry.registrationStatus == PersistedInstallation.RegistrationStatus.NOT_GENERATED ||
                    updatedEntry.registrationStatus == PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION
                ) {
                    fis.call("triggerOnException", installations, IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
                } else {
                    fis.call("triggerOnStateReached", installations, updatedEntry)
                }
            }
            2 -> {
                val layout = target as FrameLayout
                val animator = layout.animate()
                // With flag set, the layout slides back to an x offset of 0; otherwise it moves
                // right by its own width. The listener receives the layout and the same flag.
                animator.translationX(if (flag) 0.0f else layout.width.toFloat()).alpha(1.0f).setDuration(300L)
                    .setListener(LocationSearchActivity.MapAnimatorListener(layout, flag))
            }
            else -> {
                val snippet = target as PaymentSnippetType5View
                // flag is passed on to setExpanded, and the triangle is rebound afterwards from
                // the snippet's data and layouts.
                PaymentSnippetType5Helper.setExpanded(snippet.data, flag, 1L, snippet.containerLayout, snippet.expandedLayout)
                val data = snippet.data
                val triangle: View = snippet.findViewById(R.id.triangle)
                PaymentSnippetType5Helper.bindTriangle(snippet, data, snippet.collapsedLayout, snippet.containerLayout, triangle)
            }
        }
    }
}
