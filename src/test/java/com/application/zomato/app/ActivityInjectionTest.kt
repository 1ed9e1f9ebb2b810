/*
 * Injects activities by hand through activity components and compares what they receive. Language
 * and update managers are the same object across components, and each component keeps one
 * address-form factory. That factory builds each view model with the application, the given init
 * model and a fresh repository.
 */
package com.application.zomato.app

import com.application.zomato.language.sideProfile.ChooseLanguageActivity
import com.zomato.appupdate.activities.AppUpdateDialogActivity
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.init.AddressFormInitModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ActivityInjectionTest {

    private val app = ZomatoApp.instance
    private val appComponent = app.bb() as ApplicationComponent

    @Test
    fun activitiesGetApplicationWideManagersAndOneAddressFactoryPerComponent() {
        val component = appComponent.c().activityComponent()
        val first = ChooseLanguageActivity()
        val second = ChooseLanguageActivity()
        component.inject(first)
        // second is injected through a separate activityComponent() call rather than component.
        // The assertSame checks below therefore show the manager and tracker are shared beyond one
        // component.
        appComponent.c().activityComponent().inject(second)
        assertNotNull(first.languageManager)
        assertSame(first.languageManager, second.languageManager)
        assertSame(first.languageTracker, second.languageTracker)

        val update = AppUpdateDialogActivity()
        component.injectAppUpdateDialogActivity(update)
        assertSame(appComponent.appUpdateManagerProvider.get(), update.appUpdateManager)

        val form = AddressFormActivity()
        val otherForm = AddressFormActivity()
        component.inject(form)
        component.inject(otherForm)
        assertSame(form.viewModelFactory, otherForm.viewModelFactory)
        // A provider from another activityComponent() call yields a different factory, so the
        // factory is kept per component, not per application.
        assertNotSame(form.viewModelFactory, appComponent.c().activityComponent().addressFormViewModelProvider.get())

        val model = AddressFormInitModel()
        val viewModel = form.viewModelFactory.create(model)
        assertSame(app, viewModel.context)
        assertSame(model, viewModel.initModel)
        assertSame(appComponent.addressServiceProvider.get(), viewModel.repo.dataFetcher.service)
        // Each create() call builds a new repository, even for the same init model.
        assertNotSame(viewModel.repo, form.viewModelFactory.create(model).repo)
    }
}
