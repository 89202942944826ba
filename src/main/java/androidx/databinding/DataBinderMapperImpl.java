package androidx.databinding;

/**
 * The mapper that DataBindingUtil looks up by this name: the data-binding compiler writes it for an app.
 * It registers the app's own mapper, which brings in its libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zalvitro.databinding.AppDataBinderMapper());
    }
}
