package androidx.databinding;

/**
 * The app's mapper: the app module's mapper first, then, through collectDependencies, the mappers
 * of every library it uses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.pelberio.mobileballistics.DataBinderMapperImpl());
  }
}
