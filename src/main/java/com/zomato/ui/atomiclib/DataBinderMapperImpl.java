package com.zomato.ui.atomiclib;

import androidx.databinding.ModuleDataBinderMapper;

/**
 * This module's data-binding mapper. The module has no data-binding layouts, so it resolves none;
 * the app's mapper asks it like every other module's.
 */
public class DataBinderMapperImpl extends ModuleDataBinderMapper {
}
