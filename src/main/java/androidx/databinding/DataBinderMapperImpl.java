/*
 * Merges binding mappers: the constructor registers the app's mapper, so lookups DataBindingUtil
 * makes through this class are answered by it.
 */
package androidx.databinding;

/**
 * Normally generated per app by the data-binding compiler: DataBindingUtil creates this class
 * and asks it for bindings. It hands on to the app's mapper (com.norsazo.DataBinderMapperImpl),
 * which itself names the library mappers it depends on (collectDependencies()).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.norsazo.DataBinderMapperImpl());
    }
}
