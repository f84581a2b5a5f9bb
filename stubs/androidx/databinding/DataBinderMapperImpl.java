// Stand-in for the androidx data-binding runtime (the app-level mapper that the data-binding
// compiler generates as androidx.databinding.DataBinderMapperImpl): merges the app module's
// com.zaltatro.efile.DataBinderMapperImpl with the mappers it depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zaltatro.efile.DataBinderMapperImpl());
    }
}
