// Stands in for kotlinx.coroutines' Job.isActive under the short name a code shrinker gave it, as the observers here call it.
package com.application.zomato.brandreferral.view

internal fun kotlinx.coroutines.Job.b(): Boolean = isActive
