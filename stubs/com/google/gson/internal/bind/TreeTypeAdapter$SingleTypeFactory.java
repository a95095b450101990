// Stand-in for Gson's TreeTypeAdapter.SingleTypeFactory: registers a deserializer for one type
// (JsonMapper reads a value of an abstract type by the class it was written with, see there).
package com.google.gson.internal.bind;

import unnamed.TypeRef;

public final class TreeTypeAdapter$SingleTypeFactory {
    public final Object deserializer;
    public final TypeRef exactType;
    public final boolean matchRawType;

    public TreeTypeAdapter$SingleTypeFactory(Object deserializer, TypeRef exactType, boolean matchRawType) {
        this.deserializer = deserializer;
        this.exactType = exactType;
        this.matchRawType = matchRawType;
    }
}
