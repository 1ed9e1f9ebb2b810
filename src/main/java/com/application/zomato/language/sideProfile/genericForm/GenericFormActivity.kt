/*
 * Builds its whole screen in code and drives it from two LiveData streams on GenericFormViewModel.
 * formData picks which one of the progress bar, the error panel and the form content is shown, and
 * fills the content; saveData either closes the screen or shows an error. Each tap goes back into
 * the view model (retry, save, remove photo). The header and row check boxes write their state
 * into the view model's resultMap, which the view model sends with each call. The view model must
 * exist before buildViews runs, because the row renderers and the button lambdas read it.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The generic profile form, opened by EditProfileActivity.createIntent with the form's
 * QUERY_PARAMS_MAP. It loads the form from the server (a failed load offers a retry), offers to
 * change or remove the photo (removing asks first), holds the form's check box and draws its rows,
 * and saves; a saved form shows TOAST_MESSAGE and closes, a refused one the server's message.
 */
open class GenericFormActivity : BaseGenericFormActivity() {

    /**
     * Assigned in onCreate before buildViews; formViewModel hands this same instance to the base
     * class.
     */
    lateinit var viewModel: GenericFormViewModel
    override val formViewModel: GenericFormViewModel
        get() = viewModel
    lateinit var imageOptions: View
    lateinit var removePictureButton: Button
    lateinit var content: View
    lateinit var progress: ProgressBar
    lateinit var errorView: View
    lateinit var errorText: TextView
    /** The form's rows, spaced by [GenericFormSpacingConfigProvider]. */
    lateinit var rowsAdapter: UniversalAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the extra is missing or is not a map; the view model then sends only the
        // values it collected itself.
        val queryParams = intent.getSerializableExtra(QUERY_PARAMS_MAP) as? Map<*, *>
        // ViewModelProvider runs this factory only when it holds no view model for this activity
        // yet. After a rotation, the retained one keeps the first intent's query params and its
        // loaded state.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = GenericFormViewModel(queryParams) as T
        }).get(GenericFormViewModel::class.java)
        setContentView(buildViews())
        viewModel.formData.observe(this) { showForm(it) }
        viewModel.saveData.observe(this) { onSaved(it) }
        // Only a fresh view model starts a load; a retained one already holds the form, which the
        // observer above replays.
        if (viewModel.formData.value == null) viewModel.fetchFormData()
    }

    private fun buildViews(): View {
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        progress = ProgressBar(this)
        errorText = TextView(this)
        errorView = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(errorText)
            addView(button(R.string.generic_form_retry) { viewModel.onRetryClicked() })
        }
        // checkBox is the base class's field. The box writes "true" or "false" under KEY_CHECKED.
        // Because the listener fires only on a change, bindFormData's isChecked also records the
        // server's value, but only when it differs from the box's current state.
        val box = CheckBox(this).also { checkBox = it }
        box.setOnCheckedChangeListener { _, checked -> viewModel.resultMap[GenericFormViewModel.KEY_CHECKED] = checked.toString() }
        imageOptions = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            visibility = View.GONE
            addView(button(R.string.generic_form_choose_photo) {
                val intent = Intent(this@GenericFormActivity, SelectMediaActivity::class.java)
                intent.putExtra("source", SelectMediaSource.EDIT_PROFILE)
                // REQUEST_SELECT_PHOTO is the request code that tags the picker's result when it
                // comes back to this activity.
                startActivityForResult(intent, REQUEST_SELECT_PHOTO)
                showImageOptions(false)
            })
            removePictureButton = button(R.string.remove_picture) { onRemovePictureClicked() }
            addView(removePictureButton)
            addView(Button(this@GenericFormActivity).apply {
                setText(R.string.cancel)
                setOnClickListener(GenericFormActivityClickListener(this@GenericFormActivity, 0))
            })
        }
        content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            visibility = View.GONE
            addView(button(R.string.generic_form_change_photo) { showImageOptions(true) })
            addView(imageOptions)
            addView(LinearLayout(this@GenericFormActivity).apply {
                addView(box)
                addView(TextView(this@GenericFormActivity).apply {
                    id = R.id.generic_form_checkbox_text
                    setOnClickListener(GenericFormActivityClickListener(this@GenericFormActivity, 1))
                })
            })
            // Each renderer takes the rows of its own data class. Check gets the view model's
            // resultMap, so the row check boxes land in the same map that the save sends.
            rowsAdapter = UniversalAdapter(listOf(GenericFormRowRenderers.Text(), GenericFormRowRenderers.Carousel(), GenericFormRowRenderers.Check(viewModel.resultMap)))
            addView(RecyclerView(this@GenericFormActivity).apply {
                id = R.id.generic_form_rows
                layoutManager = LinearLayoutManager(context)
                adapter = rowsAdapter
                addItemDecoration(SpacingConfigItemDecoration(GenericFormSpacingConfigProvider(adapter = rowsAdapter)))
            })
            addView(button(R.string.generic_form_save) { viewModel.onSaveClicked() })
        }
        root.addView(progress)
        root.addView(errorView)
        root.addView(content)
        return root
    }

    /** Asks before the photo is removed. */
    open fun onRemovePictureClicked() {
        ZomatoDialogSnippet.ZomatoDialogSnippetBuilder(this).apply {
            setTitleRes(R.string.remove_picture)
            setMessageRes(R.string.logout_confirm)
            setPositiveButtonRes(R.string.remove)
            setNegativeButtonRes(R.string.cancel)
            dialogListener = GenericFormDialogListener(this@GenericFormActivity)
        }.show()
        // Runs as soon as the dialog is shown, not after the answer, so the options panel is
        // already closed behind the dialog.
        showImageOptions(false)
    }

    private fun button(text: Int, onClick: () -> Unit) = Button(this).apply {
        setText(text)
        setOnClickListener { onClick() }
    }

    private fun showForm(resource: Resource<GenericFormResponse>) {
        // Exactly one of the three panels is visible per status: LOADING shows the progress bar,
        // ERROR shows the error panel with its message, and SUCCESS shows the form.
        progress.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        errorView.visibility = if (resource.status == Resource.Status.ERROR) View.VISIBLE else View.GONE
        content.visibility = if (resource.status == Resource.Status.SUCCESS) View.VISIBLE else View.GONE
        errorText.text = resource.message
        if (resource.status == Resource.Status.SUCCESS) bindFormData(resource.data?.response)
    }

    override fun bindFormData(data: GenericFormData?) {
        // A success without a body leaves the previous title, check box and rows as they were.
        val form = data ?: return
        setupToolbar(form.title)
        content.findViewById<TextView>(R.id.generic_form_checkbox_text).text = form.checkboxText
        checkBox?.isChecked = form.checked == true
        // Rows whose snippet is not UniversalRvData are dropped; for example, four items with one
        // unknown snippet give three rows.
        rowsAdapter.setItems(form.items?.mapNotNull { it.snippetData as? UniversalRvData })
    }

    private fun onSaved(resource: Resource<GenericFormResponse>) {
        // A LOADING status changes nothing, so the screen stays as it was while the save runs.
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // The application context keeps the toast on screen after finish() closes the
                // activity.
                Toast.makeText(ResourceUtils.appContext, TOAST_MESSAGE, Toast.LENGTH_SHORT).show()
                finish()
            }
            // The message is the view model's error text: the call's exception, else the server's
            // message, else its status.
            Resource.Status.ERROR -> Toast.makeText(this, resource.message, Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }

    fun showImageOptions(show: Boolean) {
        imageOptions.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        const val QUERY_PARAMS_MAP = "query_params_map"
        const val RESULT_EXTRA_KEY = "result_extra_key"
        const val RESULT_MAP_KEY = "result_map_key"
        const val REQUEST_SELECT_PHOTO = 850
        /**
         * Read from resources on each access, so it follows the app's current language.
         */
        val TOAST_MESSAGE: String get() = ResourceUtils.getString(R.string.generic_form_saved)
    }

    /** Loads the form again, as on a first start; [fromSavedState] true keeps a form already loaded. */
    fun initializeWithFragment(fromSavedState: Boolean) {
        // With fromSavedState false it always loads again, even over a form already shown.
        if (fromSavedState && viewModel.formData.value != null) return
        viewModel.fetchFormData()
    }
}
