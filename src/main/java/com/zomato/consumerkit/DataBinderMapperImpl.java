package com.zomato.consumerkit;

import androidx.databinding.ModuleDataBinderMapper;

/**
 * Data binding mapper of this module. None of the module's layouts in this app is a data-binding
 * layout (its bindings are view bindings), so it answers for no layout and only hands on the base
 * adapters' mapper.
 */
public class DataBinderMapperImpl extends ModuleDataBinderMapper {
}
