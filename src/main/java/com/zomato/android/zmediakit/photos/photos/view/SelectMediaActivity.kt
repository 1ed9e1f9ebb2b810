/*
 * The picker builds its view model from the intent's extras through a factory. A tile tap goes
 * through SelectMediaInteraction, which turns the tile into its adapter position and calls
 * toggleSelection. That call reassigns photosLiveData, and the observer registered here then
 * redraws the grid and shows or hides done. The storage permission is asked only when the view
 * model is newly built, and its answer triggers loadPhotos.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.android.zcommons.permissions.StoragePermissionMediaType
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectMediaInteraction
import com.zomato.ui.atomiclib.atom.ZButton

/**
 * The media picker screen; its view model is built from the intent's extras. It shows the device's
 * images as tiles that a tap picks or lets go; done hands the picked photos back under
 * "selected_media_photo_list".
 */
class SelectMediaActivity : AppCompatActivity() {

    lateinit var viewModel: SelectMediaViewModel
    lateinit var recyclerView: RecyclerView
    lateinit var doneButton: ZButton

    /** The media the picker reads, whose storage permission it asks for. */
    val mediaType = StoragePermissionMediaType.IMAGE

    /** Asks for the storage permission; the answer loads the device's images. */
    val permissionHandler = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // The grant map is not read; the images are queried after any reply.
        viewModel.loadPhotos(contentResolver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory runs only when the provider holds no model for this activity, so this stays
        // false after a rotation.
        var created = false
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SelectMediaViewModel(intent?.extras ?: Bundle()).also { created = true } as T
        })[SelectMediaViewModel::class.java]
        // The lambda reads recyclerView when a tile is tapped, not now, so it is already assigned
        // by then. A position of -1 for a detached tile is dropped by SelectMediaInteraction.
        val interaction = SelectMediaInteraction(viewModel) { recyclerView.getChildAdapterPosition(it) }
        // Each tile is as tall as one column is wide, so tiles are square: a 1080 px wide screen
        // gives 1080 / 3 = 360 px.
        val tileHeight = resources.displayMetrics.widthPixels / COLUMNS
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(PhotoItemView(parent.context, null, interaction, tileHeight)) {}

            // getOrNull passes null to setData for a position past the list instead of throwing.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                (holder.itemView as PhotoItemView).setData(viewModel.photosLiveData.value?.getOrNull(position))

            // Before any list is set, the grid is empty.
            override fun getItemCount() = viewModel.photosLiveData.value?.size ?: 0
        }
        recyclerView = RecyclerView(this).apply {
            layoutManager = GridLayoutManager(this@SelectMediaActivity, COLUMNS)
            this.adapter = adapter
        }
        doneButton = ZButton(this).apply {
            setText(R.string.select_media_done)
            setOnClickListener { finishWithSelection() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // A zero height with weight 1 lets the grid take all the space the done button leaves.
            addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(doneButton)
        })
        // The observer also fires once on registration with the initial empty list, so done starts
        // hidden. After that, each toggle redraws the whole grid.
        viewModel.photosLiveData.observe(this) {
            adapter.notifyDataSetChanged()
            doneButton.visibility = if (viewModel.getSelectedPhotos().isEmpty()) View.GONE else View.VISIBLE
        }
        // Asking again on a rebuilt activity would reload the photos and clear the picks.
        if (created) PermissionHelper.requestPermission(permissionHandler, mediaType)
    }

    /** Hands the picked photos back to the opener and closes. */
    fun finishWithSelection() {
        // An ArrayList of Serializable photos goes in as one Serializable extra. It uses the same
        // key that loadPhotos reads for preselected photos, so the result can be passed back in to
        // reopen the picker with the same photos picked.
        setResult(RESULT_OK, Intent().putExtra("selected_media_photo_list", viewModel.getSelectedPhotos()))
        finish()
    }

    companion object {
        /**
         * CameraActivity also divides the screen width by this value to size its caption tiles.
         */
        const val COLUMNS = 3
    }
}
