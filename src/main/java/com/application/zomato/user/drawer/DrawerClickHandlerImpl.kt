/*
 * Turns a DrawerViewModel's click events into navigation for one activity, which is held through a
 * WeakReference and read again on each event. At construction it observes four of the model's
 * event streams, with the activity as lifecycle owner. A user event opens the profile screen, or
 * the login for a guest. Tag, listing and action events go to ActionItemResolver through
 * postAction, which queues them on the main thread.
 */
package com.application.zomato.user.drawer

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.CommonLib
import com.application.zomato.user.profile.views.UserProfileActivity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.commons.common.EventObserver
import com.zomato.commons.common.SingleLiveEvent
import java.lang.ref.WeakReference

class DrawerClickHandlerImpl(
    val activityRef: WeakReference<FragmentActivity>?, model: DrawerViewModel?) {

    val mainHandler = Handler(Looper.getMainLooper())
    val clickEvent = SingleLiveEvent<Void>()

    init {

        // The activity is read once here; if it is already gone or activityRef is null, no
        // observer is registered and this handler never reacts.
        val activity = activityRef?.get()
        if (activity != null) {

            model?.userClickEvent?.observe(activity, EventObserver { result ->
                val activityInner = activityRef?.get() ?: return@EventObserver
                // A null user is the guest case that onProfileHeaderClicked posts, so it opens the
                // login instead.
                result?.let { user ->
                    val userId = user.id
                    val intent = Intent(activityInner, UserProfileActivity::class.java)
                    intent.putExtra("USERID", userId)
                    activityInner.startActivity(intent)
                } ?: CommonLib.openLogin(false, activityInner, "HeaderClicked", null)
            })

            model?.tagClickEvent?.observe(activity, EventObserver { data ->
                activityRef?.get()?.let { activityInner ->
                    postAction {
                        // A tag or listing without actionItemData does nothing.
                        data.actionItemData?.let { actionItemData ->
                            ActionItemResolver.resolve(
                                actionItemData,
                                activityInner,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                    }
                }
            })

            model?.listingClickEvent?.observe(activity, EventObserver { data ->
                activityRef?.get()?.let { activityInner ->
                    postAction {
                        data.actionItemData?.let { actionItemData ->
                            ActionItemResolver.resolve(
                                actionItemData,
                                activityInner,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                    }
                }
            })

            model?.actionClickEvent?.observe(activity, EventObserver { data ->
                activityRef?.get()?.let { activityInner ->
                    postAction {
                        ActionItemResolver.resolve(
                            data,
                            activityInner,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            })
        }
    }

    private fun postAction(action: () -> Unit) {
        clickEvent.value = null
        // Clearing every pending callback on this handler means that if two taps arrive before the
        // first queued action runs, only the second one runs.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.post { action() }
    }
}
