// Stand-in for the app-level mapper that the data-binding compiler generates: DataBindingUtil
// creates it and asks it for each layout's binding. It merges the mappers of the app's modules,
// named here and loaded by name, so a module whose mapper is not built yet is only skipped.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.application.zomato.DataBinderMapperImpl");
        addMapper("com.library.zomato.ordering.DataBinderMapperImpl");
        addMapper("com.zomato.android.zcommons.DataBinderMapperImpl");
        addMapper("com.zomato.dining.DataBinderMapperImpl");
        addMapper("com.zomato.library.locations.DataBinderMapperImpl");
        addMapper("com.zomato.library.mediakit.DataBinderMapperImpl");
        addMapper("com.zomato.restaurantkit.DataBinderMapperImpl");
        addMapper("com.zomato.ui.android.DataBinderMapperImpl");
        addMapper("com.zomato.ui.lib.DataBinderMapperImpl");
    }
}
