package androidx.databinding;

/**
 * databinding-runtime's DataBindingUtil instantiates this class, which the AAR leaves to the app:
 * it merges the app's mapper (com.fenroLix.DataBinderMapperImpl adds the adapters' one).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenroLix.DataBinderMapperImpl());
  }
}
