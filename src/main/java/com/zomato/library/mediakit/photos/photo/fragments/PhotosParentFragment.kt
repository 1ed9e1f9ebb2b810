package com.zomato.library.mediakit.photos.photo.fragments

import androidx.fragment.app.Fragment
import com.zomato.library.mediakit.photos.album.AlbumViewModel

/** A place's photos tabs; its error state's retry asks the album's loader for the failed page again. */
class PhotosParentFragment : Fragment() {
    var viewModel: AlbumViewModel.Loader? = null
}
