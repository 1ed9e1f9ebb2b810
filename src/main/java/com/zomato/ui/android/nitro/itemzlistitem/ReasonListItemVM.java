/*
 * Drives one reason row in a seated flow. Tapping the row looks up the reason at reasonIndex in
 * the flow's reason popup and records its id among the selected reason ids. It then copies the
 * four texts of that reason's response into a new ConfirmationItemVM. It installs that item on the
 * flow's SeatedFlowViewModel before switching the flow's view state. All shared state lives behind
 * the host, which the click path casts to SeatedFlowReasonHost to reach that view model.
 */
package com.zomato.ui.android.nitro.itemzlistitem;

import android.text.TextUtils;
import android.view.View;

import com.zomato.android.book.models.Reason;
import com.zomato.android.book.models.UserSeated;
import com.zomato.android.book.nitro.seatedflow.SeatedFlowConfirmationAction;
import com.zomato.android.book.nitro.seatedflow.SeatedFlowData;
import com.zomato.android.book.nitro.seatedflow.SeatedFlowReasonHost;
import com.zomato.android.book.nitro.seatedflow.SeatedFlowViewModel;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.ui.android.nitro.confirmationitem.ConfirmationItemVM;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.List;

public final class ReasonListItemVM extends ViewModel {

    /**
     * Interface for the seated flow
     */
    public interface SeatedFlowHost {
    }

    public View.OnClickListener clickListener;
    public ZListItemData item;
    /**
     * Position of this row's reason in the popup's reasons list; every lookup in the click handler
     * uses it, and it defaults to 0, so an unset index acts on the first reason.
     */
    public int reasonIndex;
    public SeatedFlowHost host;

    /**
     * The click handler reads host and reasonIndex when the tap happens, not at construction, so
     * both may be changed after the view model is built.
     */
    public ReasonListItemVM(SeatedFlowHost host) {
        this.host = host;
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReasonListItemVM outer = ReasonListItemVM.this;
                SeatedFlowHost currentHost = outer.host;
                if (currentHost == null) { return; }
                int index = outer.reasonIndex;
                // The host must be a SeatedFlowReasonHost, otherwise this cast throws
                // ClassCastException.
                SeatedFlowViewModel flowViewModel = ((SeatedFlowReasonHost) currentHost).viewModel;
                SeatedFlowData flowData = flowViewModel.seatedFlowData;

                // remember the id of the tapped reason
                UserSeated userSeated = flowData.userSeated;
                // Nothing is recorded when the user has no reason popup, or when the reasons list
                // is empty or holds null at this index.
                if (userSeated != null && userSeated.getReasonPopUp() != null) {
                    List<Reason> reasons = flowData.userSeated.getReasonPopUp().getReasons();
                    if (!ListUtils.isCollectionEmpty(reasons) && reasons.get(index) != null) {
                        Integer reasonId = reasons.get(index).getReasonId();
                        ArrayList<Integer> selectedReasonIds = flowData.selectedReasonIds;
                        // Ids are added only once. With selectedReasonIds [3], tapping the reason
                        // with id 3 leaves it [3], while id 5 makes it [3, 5]. A null list records
                        // nothing.
                        if (selectedReasonIds != null && !selectedReasonIds.contains(reasonId)) {
                            selectedReasonIds.add(reasonId);
                        }
                    }
                }

                // read the texts of the reason's response, empty where missing
                UserSeated userSeatedForCopy = flowData.userSeated;
                // buttonText starts as "" and only the last check below may replace it, while the
                // three texts before it get "" in an else branch.
                String buttonText = "";
                List<Reason> copyReasons;
                String copy;
                // Each text walks the userSeated, popup, reason and response chain again, and any
                // null link or empty text gives "". For example, a response with copy "Enjoy" and
                // an empty sub description yields copy "Enjoy" and subDescription "", so the
                // confirmation item never receives null.
                if (userSeatedForCopy != null && userSeatedForCopy.getReasonPopUp() != null
                        && !ListUtils.isCollectionEmpty(copyReasons = flowData.userSeated.getReasonPopUp().getReasons())
                        && copyReasons.get(index) != null
                        && copyReasons.get(index).getResponse() != null
                        && !TextUtils.isEmpty(copyReasons.get(index).getResponse().getCopy())) {
                    copy = copyReasons.get(index).getResponse().getCopy();
                } else {
                    copy = "";
                }
                UserSeated userSeatedForSubDescription = flowData.userSeated;
                List<Reason> subDescriptionReasons;
                String subDescription;
                if (userSeatedForSubDescription != null && userSeatedForSubDescription.getReasonPopUp() != null
                        && !ListUtils.isCollectionEmpty(subDescriptionReasons = flowData.userSeated.getReasonPopUp().getReasons())
                        && subDescriptionReasons.get(index) != null
                        && subDescriptionReasons.get(index).getResponse() != null
                        && !TextUtils.isEmpty(subDescriptionReasons.get(index).getResponse().getSubDescription())) {
                    subDescription = subDescriptionReasons.get(index).getResponse().getSubDescription();
                } else {
                    subDescription = "";
                }
                UserSeated userSeatedForButtonDescription = flowData.userSeated;
                List<Reason> buttonDescriptionReasons;
                String buttonDescription;
                if (userSeatedForButtonDescription != null && userSeatedForButtonDescription.getReasonPopUp() != null
                        && !ListUtils.isCollectionEmpty(buttonDescriptionReasons = flowData.userSeated.getReasonPopUp().getReasons())
                        && buttonDescriptionReasons.get(index) != null
                        && buttonDescriptionReasons.get(index).getResponse() != null
                        && !TextUtils.isEmpty(buttonDescriptionReasons.get(index).getResponse().getButtonDescription())) {
                    buttonDescription = buttonDescriptionReasons.get(index).getResponse().getButtonDescription();
                } else {
                    buttonDescription = "";
                }
                UserSeated userSeatedForButtonText = flowData.userSeated;
                if (userSeatedForButtonText != null && userSeatedForButtonText.getReasonPopUp() != null) {
                    List<Reason> buttonTextReasons = flowData.userSeated.getReasonPopUp().getReasons();
                    if (!ListUtils.isCollectionEmpty(buttonTextReasons) && buttonTextReasons.get(index) != null
                            && buttonTextReasons.get(index).getResponse() != null
                            && !TextUtils.isEmpty(buttonTextReasons.get(index).getResponse().getButtonText())) {
                        buttonText = buttonTextReasons.get(index).getResponse().getButtonText();
                    }
                }

                // show the response as a confirmation item
                ConfirmationItemVM confirmationItemVM = new ConfirmationItemVM();
                // Each field assignment is followed by its own notifyPropertyChanged, so views
                // bound to that field refresh.
                confirmationItemVM.copy = copy;
                confirmationItemVM.notifyPropertyChanged(606);
                confirmationItemVM.subDescription = subDescription;
                confirmationItemVM.notifyPropertyChanged(131);
                confirmationItemVM.buttonDescription = buttonDescription;
                confirmationItemVM.notifyPropertyChanged(323);
                // The button's action is built on the same flow view model, so pressing it acts on
                // this flow.
                SeatedFlowConfirmationAction confirmationAction = new SeatedFlowConfirmationAction(flowViewModel);
                confirmationItemVM.buttonText = buttonText;
                confirmationItemVM.notifyPropertyChanged(74);
                confirmationItemVM.buttonAction = confirmationAction;
                confirmationItemVM.notifyPropertyChanged(73);
                confirmationItemVM.isVisible = true;
                confirmationItemVM.notifyPropertyChanged(72);
                // The new item is stored and announced before viewState changes, so anything
                // reacting to the state change already finds it set.
                flowViewModel.confirmationItemVM = confirmationItemVM;
                flowViewModel.notifyPropertyChanged(111);
                flowViewModel.viewState = 2;
                flowViewModel.notifyPropertyChanged(652);
            }
        };
        // Notifies the binding once the click listener exists.
        notifyPropertyChanged(98);
    }
}
