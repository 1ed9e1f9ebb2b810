package androidx.camera.camera2.internal

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.camera.core.FocusMeteringAction
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.application.zomato.R
import com.clevertap.android.sdk.AnalyticsManager
import com.clevertap.android.sdk.CoreMetaData
import com.clevertap.android.sdk.Logger
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.CrystalMapFragment
import com.zomato.loginkit.helpers.LoginHelper
import com.zomato.loginkit.model.FailureReason
import java.io.Serializable
import okhttp3.FormBody
import payments.zomato.paymentkit.common.PaymentSdk
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.RemoveWalletCallback
import payments.zomato.paymentkit.paymentszomato.utils.FormBodyUtils
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.wallets.ZWallet

// Shared listener whose callbacks work on the two captured values held in target and argument.
class ActionListener(public val target: Any?, public val argument: Any) :
    CallbackToFutureAdapter.Resolver<Any?>, com.clevertap.android.sdk.task.OnSuccessListener<Any?>,
    ListenerSet.Event<Any?>, Continuation<Any?, Any?>, GoogleMap.OnCameraIdleListener,
    OnCompleteListener<Any?>, PopupMenu.OnMenuItemClickListener {

    /**
     * target may be null and argument must be the LoginHelper. When the task succeeded the helper
     * handles logout success; otherwise the failure, with the task's exception as detail, reaches the callback
     * only if one was given, and is dropped when it is null.
     */
    override fun onComplete(task: Task<Any?>) {
        val callback = this.target as LoginHelper.Callback?
        val loginHelper = this.argument as LoginHelper
        if (task.isSuccessful) {
            loginHelper.onLogoutSuccess()
        } else if (callback != null) {
            callback.onFailure(FailureReason.FAILURE_LOGOUT_LAST_ACCOUNT, task.exception)
        }
    }

    override fun invoke(listener: Any) {
        (listener as com.google.android.exoplayer2.analytics.q).t()
    }

    override fun then(task: Task<Any?>): Any? {
        val fetchHandler = this.target as ConfigFetchHandler
        val activatedExperiments = this.argument as Map<*, *>
        // argument must be a Map or the cast throws ClassCastException. This continuation's result
        // is whatever fetchHandler.c returns for this task, with 0L as its first argument.
        return fetchHandler.c(0L, task, activatedExperiments)
    }

    /**
     * The completer is handed to the runnable and executed on the control's executor, so the future completes
     * later, not inside this call. CallbackToFutureAdapter uses the returned string only as a
     * debug tag for the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val control = this.target as FocusMeteringControl
        val cameraControl = this.argument as FocusMeteringAction
        val run = TargetArgsRunnable(control, 0, completer, cameraControl)
        control.mExecutor.execute(run)
        return "startFocusAndMetering"
    }

    /**
     * Only the recharge and remove wallet items act; any other menu id is ignored. The click is
     * always taken as handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val option = this.target as PaymentOption
        val activity = this.argument as PaymentOptionsActivity
        val itemId = item.getItemId()
        if (itemId != R.id.renamedaction_recharge_wallet)
        {
            if (itemId == R.id.renamedaction_remove_wallet)
            {
                val viewModel = activity.viewModel
                val walletId = option.getId().toString()
                val builder = FormBody.Builder()
                FormBodyUtils.addParam(
                    builder,
                    "wallet_id",
                    walletId
                )
                val formBody = builder.build()
                val repository = viewModel.repository
                // Loading is set before the request is enqueued, so observers see loading before
                // RemoveWalletCallback reports a result. LiveData.setValue must run on the main
                // thread.
                repository.removeWalletLiveData.setValue(Resource.loading())
                PaymentSdk.paymentsService?.removeWallet(formBody)?.enqueue(RemoveWalletCallback(repository))
                // The tap is tracked whether or not the payment service is present.
                PaymentTracker.trackEvent("SDKPaymentOptionsRemoveWalletTapped", option.getId().toString())
            }
        }
        else
        {
            PaymentTracker.trackEvent("SDKPaymentOptionsRechargeWalletTapped", option.getId().toString())
            val bundle = Bundle()
            bundle.putBoolean("ExternalWalletRechargeFragment", true)
            val optionObject = option.getOptionObject()
            // The option object must be Serializable or null here, and the next line requires it
            // to be a non-null ZWallet, or a cast exception is thrown.
            bundle.putSerializable("wallet", optionObject as Serializable?)
            val type = (option.getOptionObject() as ZWallet).getType()
            var isTopUpWallet = false
            // A null type and any value other than "topup_wallet", compared ignoring case, both
            // take the container screen.
            if (type != null)
            {
                isTopUpWallet = type.equals("topup_wallet", true)
            }
            if (isTopUpWallet)
            {
                val intent = Intent(activity, TopUpWalletActivity::class.java)
                intent.putExtras(bundle)
                // Request codes 4 and 5 let the activity's result handling tell which screen
                // returned.
                activity.startActivityForResult(intent, 4)
            }
            else
            {
                val intent2 = Intent(activity, PaymentsFragmentContainerActivity::class.java)
                intent2.putExtras(bundle)
                activity.startActivityForResult(intent2, 5)
            }
        }
        return true
    }

    /**
     * result must be ReferrerDetails. Both timestamps are stored in seconds, as the library
     * reports them.
     * The served CleverTap (4.7.4) keeps the listener (an anonymous class of its activity
     * lifecycle manager), the manager's fields and two of the metadata's setters private or
     * package-private: they are reached reflectively.
     */
    override fun onSuccess(result: Any?) {
        val listener = this.target as InstallReferrerStateListener
        val referrerClient = this.argument as InstallReferrerClient
        val details = result as ReferrerDetails
        val state = listener.javaClass.hidden("this\$0", listener)!!
        try
        {
            val installReferrer = details.getInstallReferrer()
            val coreMetaData: CoreMetaData = state.javaClass.hidden("coreMetaData", state) as CoreMetaData
            CoreMetaData::class.java.call("setReferrerClickTime", coreMetaData, details.getReferrerClickTimestampSeconds())
            coreMetaData.appInstallTime = details.getInstallBeginTimestampSeconds()
            (state.javaClass.hidden("analyticsManager", state) as AnalyticsManager).pushInstallReferrer(installReferrer)
            // Set only after every step above succeeded; a NullPointerException in any of them
            // leaves this flag false instead.
            CoreMetaData::class.java.call("setInstallReferrerDataSent", coreMetaData, true)
            Logger.d("Install Referrer data set [Referrer URL-" + installReferrer + "]")
        }
        catch (e: NullPointerException) {
            Logger.d("Install referrer client null pointer exception caused by Google Play Install Referrer library - " + e.message)
            // The connection is ended only on failure.
            referrerClient.endConnection()
            CoreMetaData::class.java.call("setInstallReferrerDataSent", state.javaClass.hidden("coreMetaData", state), false)
        }
    }

    override fun onCameraIdle() {
        val fragment = this.target as CrystalMapFragment
        val runnable = this.argument as Runnable
        // Waits 300 ms after the camera settles, posting on the fragment's handler with the
        // captured runnable.
        fragment.handler.postDelayed(com.google.firebase.messaging.l_2(8, fragment, runnable), 300L)
    }
}
