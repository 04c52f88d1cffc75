package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's layouts (com.evrizo.mobile.android.DataBinderMapperImpl).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.evrizo.mobile.android.DataBinderMapperImpl");
    }
}
