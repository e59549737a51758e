package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates. The data binding compiler writes it; none runs here, so
 * it only adds the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.veltatia.checkoutex.DataBinderMapperImpl());
    }
}
