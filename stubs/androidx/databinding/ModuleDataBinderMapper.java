// Stands in for what the data-binding compiler writes as the mapper of a module that has no
// data-binding layouts: it answers for no layout and only hands on the base adapters' mapper.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ModuleDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * The mapper of a module by its class name, or an empty one while that module's mapper is
     * not built; a mapper that lists its dependencies by name keeps working either way.
     */
    public static DataBinderMapper byName(String className) {
        try {
            return (DataBinderMapper) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return new ModuleDataBinderMapper();
        }
    }
}
