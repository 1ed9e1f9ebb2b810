// Stands in for the top-level mapper that the data-binding compiler writes for an app: DataBindingUtil finds the app module's mapper through it, and that one brings in the kits' mappers.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // By name: the app module's mapper is loaded when a binding is first looked up.
        addMapper("com.application.zomato.DataBinderMapperImpl");
    }
}
