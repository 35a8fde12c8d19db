/*
 * Seven int constants, 0 to 6, naming color schemas. IntDef with source retention lets lint reject
 * other ints where @ColorSchema is used, and leaves nothing at run time.
 */
package com.melnonix.sttm.utils.settings;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ColorSchema.SCHEMA_0, ColorSchema.SCHEMA_1, ColorSchema.SCHEMA_2,ColorSchema.SCHEMA_3,
    ColorSchema.SCHEMA_4, ColorSchema.SCHEMA_5, ColorSchema.SCHEMA_6})
@Retention(RetentionPolicy.SOURCE)
public @interface ColorSchema {
    int SCHEMA_0 = 0;
    int SCHEMA_1 = 1;
    int SCHEMA_2 = 2;
    int SCHEMA_3 = 3;
    int SCHEMA_4 = 4;
    int SCHEMA_5 = 5;
    int SCHEMA_6 = 6;
}
