package androidx.databinding;

/** The merged mapper that DataBindingUtil creates by this name: it hands on to the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lorravan.daikinonehome.DataBinderMapperImpl());
    }
}
