package com.application.zomato.user.profile.viewModel;

import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;
import com.zomato.zdatakit.userModals.ExpertSubzone;

/** An expertise pill of the profile header: the subzone's name, or the given name when it has none. */
public class ProfileSubzoneViewModel extends ViewModel {

    public ExpertSubzone expertSubzone;
    public String subzoneName;

    public ProfileSubzoneViewModel(ExpertSubzone expertSubzone, String subzoneName) {
        this.expertSubzone = expertSubzone;
        this.subzoneName = subzoneName;
    }
}
