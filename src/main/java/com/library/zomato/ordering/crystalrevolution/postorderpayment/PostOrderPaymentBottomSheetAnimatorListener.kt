/*
 * Dismisses a post-order payment bottom sheet, allowing state loss, once its animation ends or is
 * cancelled; only a normal end notifies the sheet's listener and sets animationEnded.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import kotlin.jvm.internal.Ref

class PostOrderPaymentBottomSheetAnimatorListener (
    val bottomSheet:PostOrderPaymentBottomSheet,
    val animatorRef:Ref.ObjectRef<ObjectAnimator>
) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        // Clearing the referenced animator's listeners stops the onAnimationEnd that the platform
        // sends after a cancel, so a cancel never reports completion.
        animatorRef.element?.listeners?.clear()
        bottomSheet.dismissAllowingStateLoss()
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        bottomSheet.listener?.onAnimationComplete()
        bottomSheet.animationEnded = true
        bottomSheet.dismissAllowingStateLoss()
    }

}
