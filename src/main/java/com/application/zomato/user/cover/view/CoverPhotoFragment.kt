package com.application.zomato.user.cover.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.databinding.FragmentCoverPhotoBinding

/** The cover photo picker page, drawn by its binding; its overlay shows the photos' load. */
class CoverPhotoFragment : Fragment() {
    lateinit var binding: FragmentCoverPhotoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cover_photo, container, false)
        return binding.root
    }
}
