/*
 * initExcel creates a workbook holding the header row. writeObjListToExcel reopens that file,
 * copies it into a writable workbook and appends rows after the last used one, so initExcel must
 * run first. Both methods swallow failures and only print the stack trace.
 */
package com.rennotec.hardsport.utils;

import android.content.Context;

import java.io.File;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/** Writes .xls files with jxl: one sheet, a header row, then one row a record. */
public class ExcelUtils {

    /** A new file at path holding just the header row. */
    public static void initExcel(String path, String[] titles) {
        try {
            WritableWorkbook book = Workbook.createWorkbook(new File(path));
            WritableSheet sheet = book.createSheet("sheet1", 0);
            for (int i = 0; i < titles.length; i++)
                sheet.addCell(new Label(i, 0, titles[i]));
            book.write();
            book.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Appends each list of cells as a row below the file's rows. */
    public static <T> void writeObjListToExcel(List<T> list, String path, Context context) {
        try {
            File file = new File(path);
            Workbook old = Workbook.getWorkbook(file);
            WritableWorkbook book = Workbook.createWorkbook(file, old);
            WritableSheet sheet = book.getSheet(0);
            // getRows() counts the header, so when only the titles have been written, the first
            // record lands on row 1.
            int start = sheet.getRows();
            for (int r = 0; r < list.size(); r++) {
                // Each element must itself be a List. Its items are written left to right as text
                // through String.valueOf, so null becomes "null".
                List<?> cells = (List<?>) list.get(r);
                for (int i = 0; i < cells.size(); i++)
                    sheet.addCell(new Label(i, start + r, String.valueOf(cells.get(i))));
            }
            book.write();
            book.close();
            old.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
