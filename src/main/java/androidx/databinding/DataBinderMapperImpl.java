package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by this name, as the data-binding generator would write
 * it: it merges the app's own mapper, which knows the app's layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ellatia.app.DataBinderMapperImpl());
    }
}
