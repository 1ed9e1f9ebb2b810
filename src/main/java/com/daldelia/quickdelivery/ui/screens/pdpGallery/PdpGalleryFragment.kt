package com.daldelia.quickdelivery.ui.screens.pdpGallery

import androidx.fragment.app.Fragment

/** A product's full-screen image gallery; its back button leaves it. */
class PdpGalleryFragment : Fragment()
