/*
 * When the first model of a list has no English writer name, borrows the first writer in the list
 * that has one.
 */
package com.melnonix.sttm.utils;

import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.database.model.Writer;

import java.util.List;

public class ShabadUtils {

    private ShabadUtils() {

    }

    public static void setFirstAvailableWriter(List<SuperModel> models) {
        if (models.isEmpty()) return;

        SuperModel firstModel = models.get(0);
        if (firstModel.getWriter() == null || firstModel.getWriter().getWriterEnglish() == null
                || firstModel.getWriter().getWriterEnglish().isEmpty()) {
            Writer writer = null;
            for (SuperModel superModel : models) {
                writer = superModel.getWriter();
                if (writer != null && writer.getWriterEnglish() != null &&
                        !writer.getWriterEnglish().isEmpty()) {
                    break;
                }
            }
            // If no model has a named writer, writer here holds the last model's writer, which may
            // be null or nameless. An empty list returns earlier with no change.
            firstModel.setWriter(writer);
        }
    }
}
