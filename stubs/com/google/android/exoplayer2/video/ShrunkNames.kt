// Stands in for ExoPlayer's VideoSize under its shrunk name (o).
package com.google.android.exoplayer2.video

typealias o = VideoSize
