/*
 * Checks that the PDF review screen shows the given title and a PDFView for a file written on the
 * spot, then waits until only the viewer is left visible among its siblings. onePagePdf builds
 * that file as text, with a cross-reference table whose offsets are counted while the objects are
 * appended.
 */
package com.jalnomex.kfx.base.tools;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.barteksc.pdfviewer.PDFView;
import com.jalnomex.kfx.AppTestSupport;
import com.jalnomex.kfx.base.BaseTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * PDF review (/base/pdf_review_activity): the file's viewer under its title. Android's PdfRenderer,
 * which draws the pages, does not run under Robolectric; the viewer shows placeholder pages, so
 * the drawing itself is not checked.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfReviewTest {

    @Test
    public void aPdfFileIsOpenedUnderItsTitle() throws IOException {
        // A fixed name in the cache dir; each run overwrites it.
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "contract.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            // Every character is ASCII, so the string length used for the offsets equals the byte
            // count written.
            out.write(onePagePdf().getBytes(StandardCharsets.US_ASCII));
        }
        ARouter.getInstance().build("/base/pdf_review_activity")
                .withString("EXTRA_TITLE", "Service contract")
                .withString("EXTRA_FILE_PATH", pdf.getAbsolutePath())
                .navigation(RuntimeEnvironment.getApplication());
        Activity review = AppTestSupport.followNextActivity(null, 2000);

        assertTrue(BaseTestSupport.texts(review).contains("Service contract"));
        PDFView view = CommunitySelectorTest.find(review.getWindow().getDecorView(), PDFView.class);
        assertTrue(view.isShown());
        // its page count read, the loading view gives way to the pages
        ViewGroup state = (ViewGroup) view.getParent();
        // Passes once every other child of the viewer's parent, such as the loading view, is no
        // longer VISIBLE; it is polled for up to 5000 ms.
        AppTestSupport.waitUntil(() -> {
            for (int i = 0; i < state.getChildCount(); i++) {
                if (state.getChildAt(i) != view && state.getChildAt(i).getVisibility() == View.VISIBLE) {
                    return false;
                }
            }
            return true;
        }, 5000);
    }

    /** A PDF of one empty A4 page, with its cross-reference table. */
    static String onePagePdf() {
        // The objects are numbered 1 to 3 in array order; the catalog points at the page tree (2),
        // and the page tree at the one page (3) with an A4 MediaBox in points.
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            // Each offset is where "N 0 obj" begins; the first is 9, the length of "%PDF-1.4\n".
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        // The table starts at object 0, the free list head, so it has objects.length + 1 = 4
        // entries.
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            // Each entry is exactly 20 bytes: a ten-digit offset, a generation of 00000, "n", then
            // space and newline.
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        // /Size repeats the entry count, and startxref holds the offset of the "xref" keyword
        // recorded above.
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString();
    }
}
