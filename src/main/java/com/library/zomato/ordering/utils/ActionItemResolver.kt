/*
 * Every entry point ends in the one full resolve. The host activity comes from the activity
 * argument, or else from unwrapping the context's ContextWrapper chain. A known action type runs
 * only when its actionData has the expected class and the host can show it. Otherwise control
 * falls out of the when, the listener receives the action and the row data, and false is returned.
 */
package com.library.zomato.ordering.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.clickAction.ClickActionFlow
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.zdatakit.utils.Utils

/**
 * Runs a server click action against the screen it was tapped on. Actions this resolver does not
 * run itself go to the caller's listener; the result tells whether the action was run here.
 * The listener's third argument is the crystal list type, which this resolver never sets.
 */
object ActionItemResolver {

    /** The same resolve, for callers that name the action [actionItem]. */
    @JvmStatic
    fun resolve(actionItem: ActionItemData?, activity: Activity?, flowType: ClickActionFlow): Boolean =
        resolve(actionItemData = actionItem, activity = activity, flowType = flowType)

    /**
     * Returns true only when this resolver itself finished the host, showed a sheet, opened a
     * deeplink or showed a toast.
     */
    @JvmStatic
    @JvmOverloads
    fun resolve(
        actionItemData: ActionItemData?,
        activity: Activity? = null,
        listener: ((ActionItemData?, UniversalRvData?, Nothing?) -> Unit)? = null,
        data: UniversalRvData? = null,
        context: Context? = null,
        flowType: ClickActionFlow = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
    ): Boolean {
        // A null action returns false without calling the listener.
        if (actionItemData == null) return false
        // An explicit activity wins over the context; a context such as a ContextThemeWrapper
        // around an Activity is unwrapped to that Activity.
        val host = activity ?: context?.let { activityOf(it) }
        when (actionItemData.actionType) {
            "dismiss_page", "dismiss" -> {
                // A missing or finishing host is not an error: the case falls through, so the
                // listener is told and false is returned.
                if (host != null && !host.isFinishing) {
                    host.finish()
                    return true
                }
            }
            "open_generic_form_bottom_sheet" -> {
                // Data of another class casts to null, which also falls through to the listener.
                val sheetData = actionItemData.actionData as? GenericFormBottomSheetData
                // Sheets need a FragmentActivity for its supportFragmentManager; a plain Activity,
                // or only a non-activity context, falls through.
                if (sheetData != null && host is FragmentActivity && !host.isFinishing) {
                    GenericFormBottomSheet.newInstance(sheetData, CommonsKitBottomSheetProviderFragment.DEFAULT_TAG)
                        .show(host.supportFragmentManager, "GenericFormBottomSheet")
                    return true
                }
            }
            "open_generic_bottom_sheet" -> {
                val sheetData = actionItemData.actionData as? GenericBottomSheetData
                if (sheetData != null && host is FragmentActivity && !host.isFinishing) {
                    BaseGenericBottomSheet.newInstance(sheetData, CommonsKitBottomSheetProviderFragment.DEFAULT_TAG)
                        .show(host.supportFragmentManager, "BaseGenericBottomSheet")
                    return true
                }
            }
            "deeplink" -> {
                val url = (actionItemData.actionData as? DeeplinkActionData)?.url
                // Unlike the sheets, a deeplink can open on the bare context when no activity was
                // found, such as an application context.
                if (!url.isNullOrEmpty() && (host ?: context) != null) {
                    Utils.openDeeplink(host ?: context, url, null)
                    return true
                }
            }
            "show_toast" -> {
                val text = (actionItemData.actionData as? ToastActionData)?.text
                // The toast uses the host activity when one was found, and otherwise the given
                // context; a null or empty text shows nothing and falls through.
                val toastContext = host ?: context
                if (!text.isNullOrEmpty() && toastContext != null) {
                    Toast.makeText(toastContext, text, Toast.LENGTH_SHORT).show()
                    return true
                }
            }
        }
        // Reached for unknown action types and for every known case that did not return true; the
        // third argument is always null.
        listener?.invoke(actionItemData, data, null)
        return false
    }

    /**
     * resolveActionItem and resolveAction are aliases of resolve, with the same defaults and
     * result.
     */
    @JvmStatic
    @JvmOverloads
    fun resolveActionItem(
        actionItemData: ActionItemData?,
        activity: Activity? = null,
        listener: ((ActionItemData?, UniversalRvData?, Nothing?) -> Unit)? = null,
        data: UniversalRvData? = null,
        context: Context? = null,
        flowType: ClickActionFlow = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
    ): Boolean = resolve(actionItemData, activity, listener, data, context, flowType)

    @JvmStatic
    @JvmOverloads
    fun resolveAction(
        actionItemData: ActionItemData?,
        activity: Activity? = null,
        listener: ((ActionItemData?, UniversalRvData?, Nothing?) -> Unit)? = null,
        data: UniversalRvData? = null,
        context: Context? = null,
        flowType: ClickActionFlow = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
    ): Boolean = resolve(actionItemData, activity, listener, data, context, flowType)

    /** The same with a mask whose set bits (1 shl argument index) mark arguments left at default. */
    @JvmStatic
    fun handleActionItem(
        actionItemData: ActionItemData?,
        activity: Activity?,
        listener: ((ActionItemData?, UniversalRvData?, Nothing?) -> Unit)?,
        data: UniversalRvData?,
        context: Context?,
        flowType: ClickActionFlow,
        defaults: Int,
    ): Boolean = resolve(
        actionItemData,
        activity.takeIf { defaults and 2 == 0 },
        listener.takeIf { defaults and 4 == 0 },
        data.takeIf { defaults and 8 == 0 },
        context.takeIf { defaults and 16 == 0 },
        if (defaults and 32 == 0) flowType else FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
    )

    /**
     * Follows baseContext links until an Activity appears. It returns null as soon as a context is
     * not a ContextWrapper; an Application's base context, for example, ends the walk with null.
     */
    private fun activityOf(context: Context): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
