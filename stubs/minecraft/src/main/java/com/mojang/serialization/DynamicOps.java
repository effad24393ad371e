/* Stand-in for DataFixerUpper's DynamicOps: a data format that codecs write lists, maps and strings into and read them from. */
package com.mojang.serialization;

import java.util.List;
import java.util.Map;

public interface DynamicOps<T> {
    T createList(List<T> values);
    List<T> getList(T input);
    T createMap(Map<String, T> values);
    Map<String, T> getMap(T input);
    T createString(String value);
    String getStringValue(T input);
}
