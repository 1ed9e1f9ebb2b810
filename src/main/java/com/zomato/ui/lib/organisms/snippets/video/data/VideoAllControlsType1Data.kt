package com.zomato.ui.lib.organisms.snippets.video.data

/** A video for the player with all its controls: a copy of [video]'s id, url, ratio and configs. */
class VideoAllControlsType1Data(video: BaseVideoData? = null) : BaseVideoData(
    video?.id, video?.url, video?.aspectRatio, video?.snippetVideoConfig, video?.fullScreenVideoConfig,
)
