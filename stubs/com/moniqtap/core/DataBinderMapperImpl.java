// Stand-in for the mapper of the maker's core library module, which is not part of this project:
// that module brings no layouts here, so it knows none.
package com.moniqtap.core;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
