// Stand-in for GMS's DataHolder: rows of named string values returned by a data API.
package com.google.android.gms.common.data;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class DataHolder {
    public final List<Bundle> rows = new ArrayList<>();
}
