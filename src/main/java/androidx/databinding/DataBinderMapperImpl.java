package androidx.databinding;

/**
 * The merged mapper DataBindingUtil looks up by name: it joins the app's mapper and the document
 * picker's mapper, and through them their dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new flc.ast.DataBinderMapperImpl());
        addMapper(new com.valtaza.doc.selector.DataBinderMapperImpl());
    }
}
