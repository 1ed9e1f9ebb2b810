// Stand-in for the app-level mapper that the data-binding compiler generates: DataBindingUtil
// creates it and asks it for each layout's binding. It merges the mappers of the app's modules,
// named here by package (the base adds ".DataBinderMapperImpl") and loaded by name, so a module
// whose mapper is not built yet is only skipped.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.application.zomato");
        addMapper("com.library.zomato.ordering");
        addMapper("com.zomato.android.zcommons");
        addMapper("com.zomato.dining");
        addMapper("com.zomato.library.locations");
        addMapper("com.zomato.library.mediakit");
        addMapper("com.zomato.restaurantkit");
        addMapper("com.zomato.ui.android");
        addMapper("com.zomato.ui.lib");
    }
}
