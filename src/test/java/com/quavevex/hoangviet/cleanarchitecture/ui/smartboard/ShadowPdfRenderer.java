/*
 * Replaces PdfRenderer under Robolectric for tests that register this shadow. The constructor
 * reads the whole descriptor and counts page objects, and getPageCount returns that count.
 * openPage builds a real Page object whose shadow constructor, render and close do nothing.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.smartboard;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Robolectric has no PDF engine: this stands in for the device's renderer. It counts the page
 * objects of the file it is given, refuses a file without any, and renders pages blank.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    /**
     * Matches a page object's type entry, with or without space before /Page, and the lookahead
     * skips /Pages, the page tree node. For example, a file with one /Type /Pages and two /Type
     * /Page counts 2.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");

    @RealObject
    private PdfRenderer real;
    private int pageCount;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // The descriptor stays open: the renderer owns it until close.
        InputStream in = new FileInputStream(input.getFileDescriptor());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        // ISO-8859-1 turns each byte into exactly one char, so binary content decodes without
        // error and the ASCII keywords stay intact.
        Matcher pages = PAGE.matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
        while (pages.find()) pageCount++;
        if (pageCount == 0) throw new IOException("not a PDF");
    }

    @Implementation
    protected int getPageCount() {
        return pageCount;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Page's constructor is called by reflection with this renderer and the index. Its shadow
        // constructor below does nothing, so no native page is opened.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        /**
         * The destination bitmap is left untouched, so a rendered page is whatever the caller's
         * bitmap already held.
         */
        @Implementation
        protected void render(Bitmap destination, Rect clip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
