/*
 * Activity-level dependency graph that fills fields of specific activities from providers held by
 * the application component, and hands out builders for view model and fragment components. The
 * address-form factory is the one binding it builds itself: its provider is made in the
 * constructor and wrapped, so every AddressFormActivity injected through this instance receives
 * the same factory. Each create call on that factory then assembles a new AddressFormViewModel
 * from the application context, an address service and location utilities. The application and
 * activity-retained components are kept and passed on to each builder it creates.
 */
package com.application.zomato.app;

import android.content.Context;

import com.application.zomato.language.sideProfile.ChooseLanguageActivity;
import com.google.common.collect.ImmutableSet;
import com.zomato.android.locationkit.utils.LocationUtils;
import com.zomato.appupdate.activities.AppUpdateDialogActivity;
import com.zomato.library.locations.address.activity.AddressFormActivity;
import com.zomato.library.locations.address.init.AddressFormInitModel;
import com.zomato.library.locations.address.network.AddressFormDataFetcherImpl;
import com.zomato.library.locations.address.network.AddressService;
import com.zomato.library.locations.address.repo.AddressFormRepo;
import com.zomato.library.locations.address.viewmodel.AddressFormViewModel;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityComponentImpl extends ZomatoApp_HiltComponents$ActivityC implements dagger.hilt.android.components.ActivityComponent {

    public final ApplicationComponent applicationComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Self reference handed to providers and builders that need this activity component.
     */
    public final ActivityComponentImpl component = this;

    /**
     * Assigned in the constructor and read by injectAddressFormActivity.
     */
    public Provider<AddressFormViewModel.Factory> addressFormViewModelProvider;

    public ActivityComponentImpl(
            ApplicationComponent applicationComponent,
            ActivityRetainedComponent activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;

        // A new AddressFormViewModelProvider is neither DoubleCheck nor SingleCheck, so the
        // instanceof checks always choose wrapping here.
        Provider<AddressFormViewModel.Factory> provider = new AddressFormViewModelProvider<>(applicationComponent, component);
        // Wrap the provider so the factory is created only once
        addressFormViewModelProvider = !(provider instanceof DoubleCheck) && !(provider instanceof dagger.internal.SingleCheck)
                ? DoubleCheck.provider(provider) : provider;
    }

    /**
     * Sets no fields, like injectProfileActivity below.
     */
    @Override
    public final void injectActivity() {
    }

    @Override
    public final void injectProfileActivity() {
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.a_2.c_2 a() {
        // The set of two fully qualified view model names and a fresh ViewModelComponentBuilder
        // are made on every call, so each returned object gets its own builder.
        ImmutableSet<String> set = ImmutableSet.of(
                "com.zomato.profile.account_settings.AccountSettingsViewModel",
                "com.zomato.profile.settings.SettingsViewModel");
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder(applicationComponent, activityRetainedComponent);
        return new dagger.hilt.android.internal.lifecycle.a_2.c_2(set, builder);
    }

    @Override
    public final void injectAddressFormActivity(AddressFormActivity addressformactivity) {
        // Reads the wrapped provider, so repeated injections share one factory while each create
        // call on it still yields a new view model.
        addressformactivity.viewModelFactory = addressFormViewModelProvider.get();
    }

    @Override
    public final void inject(ChooseLanguageActivity chooselanguageactivity) {
        ApplicationComponent application = applicationComponent;
        // Both values come from the application component's providers at injection time; whether
        // they are shared or fresh depends on those providers.
        chooselanguageactivity.languageManager = application.languageManagerProvider.get();
        chooselanguageactivity.languageTracker = application.languageTrackerProvider.get();
    }

    @Override
    public final void injectAppUpdateDialogActivity(AppUpdateDialogActivity appupdateActivity) {
        appupdateActivity.appUpdateManager = applicationComponent.appUpdateManagerProvider.get();
    }

    @Override
    public final FragmentComponentBuilderImpl g() {
        // Every call makes a new builder tied to this component and its two parent components.
        return new FragmentComponentBuilderImpl(applicationComponent, activityRetainedComponent, component);
    }

    /**
     * Supplies the factory that creates {@link AddressFormViewModel} instances.
     */
    public static final class AddressFormViewModelProvider<T> implements Provider<T> {
        public final ApplicationComponent applicationComponent;

        public final ActivityComponentImpl component;

        public AddressFormViewModelProvider(
                ApplicationComponent applicationComponent,
                ActivityComponentImpl component) {
            this.applicationComponent = applicationComponent;
            this.component = component;
        }

        /**
         * Each get returns a new anonymous factory; the unchecked cast holds only when T is
         * AddressFormViewModel.Factory, as in the outer constructor.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            return (T) new AddressFormViewModel.Factory() {
                @Override
                public final AddressFormViewModel create(AddressFormInitModel addressFormInitModel) {
                    // Dependencies are fetched inside create rather than in get, so each view
                    // model gets what the providers return at that moment;
                    // checkNotNullFromProvides throws NullPointerException if the context is null.
                    Context context = applicationComponent.applicationContextModule.a;
                    dagger.internal.Preconditions.checkNotNullFromProvides(context);

                    AddressService service = applicationComponent.addressServiceProvider.get();
                    LocationUtils locationUtils = applicationComponent.locationUtilsProvider.get();
                    // A new data fetcher and repository are built per create call, so no two view
                    // models share them.
                    AddressFormDataFetcherImpl iAddressFormDataFetcher = new AddressFormDataFetcherImpl(service, locationUtils);
                    AddressFormRepo addressFormRepo = new AddressFormRepo(iAddressFormDataFetcher);
                    return new AddressFormViewModel(context, addressFormRepo, addressFormInitModel);
                }
            };
        }
    }
}
