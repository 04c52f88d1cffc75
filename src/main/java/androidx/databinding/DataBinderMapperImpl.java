package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's layouts (com.evrizo.mobile.android.DataBinderMapperImpl).
 * addMapper(String) takes the package and loads its DataBinderMapperImpl by name when first needed.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.evrizo.mobile.android");
    }
}
