package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's layouts and those of its libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dalbelio.chunhua.DataBinderMapperImpl());
    }
}
