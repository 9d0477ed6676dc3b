package androidx.databinding;

/**
 * The app's merged mapper: DataBindingUtil asks it for every binding. Each module mapper brings its
 * dependencies with it (MergedDataBinderMapper.addMapper), so a mapper listed twice is added once.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garrilix.common.DataBinderMapperImpl());
    addMapper(new com.example.library_mvvm.DataBinderMapperImpl());
    addMapper(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    addMapper(new com.chad.library.DataBinderMapperImpl());
    addMapper(new com.garrilix.tool_cymt.DataBinderMapperImpl());
    addMapper(new com.quateto.shenguanji.DataBinderMapperImpl());
    addMapper(new com.garrilix.answerqy.DataBinderMapperImpl());
  }
}
