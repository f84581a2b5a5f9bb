// Stand-in for the data-binding mapper that the data-binding compiler generates for the
// BaseRecyclerViewAdapterHelper library (com.chad.library): the library has no binding layouts,
// so, like the baseAdapters mapper, it maps none.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
