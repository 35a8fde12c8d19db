/*
 * Common Parcelable type shared by the verse requests; it adds no methods.
 */
package com.melnonix.sttm.cast.query.verses;

import android.os.Parcelable;

public interface VersesQuery extends Parcelable {}
