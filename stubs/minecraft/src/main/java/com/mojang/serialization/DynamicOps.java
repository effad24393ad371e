/* Stand-in for DataFixerUpper's DynamicOps: a data format that codecs write lists into and read lists from. */
package com.mojang.serialization;

import java.util.List;

public interface DynamicOps<T> {
    T createList(List<T> values);
    List<T> getList(T input);
}
