package androidx.databinding;

/**
 * The mapper that the data-binding compiler writes for an app and that DataBindingUtil loads by
 * name: it adds the app's own mapper to the library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding creates it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.pelnorio.android.mycommunity.DataBinderMapperImpl());
  }
}
