/*
 * saveSvg writes a board with an XmlSerializer, and loadSvg reads it back with an XmlPullParser,
 * rebuilding it on the given canvas and editor. The two must therefore agree on element and
 * attribute names. Colours travel as an RRGGBB string plus a separate opacity attribute. Path data
 * uses only M, L and Q commands, which toPath turns back into MyPath calls. Font size is stored in
 * px and divided by scaledDensity on load.
 */
package com.quavevex.hoangviet.cleanarchitecture.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Xml
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.customview.editor.SmartBoardEditor
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity
import com.quavevex.hoangviet.drawlibrary.models.MyPath
import com.quavevex.hoangviet.drawlibrary.models.PaintOptions
import com.quavevex.hoangviet.drawlibrary.views.MyCanvas
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlSerializer
import java.io.File
import java.io.Serializable
import java.io.StringWriter
import kotlin.math.roundToInt

/**
 * Saves one board as SVG and reads it back: the background as a rect, each visible stroke as a
 * path, each text of the editor as a text element at the view's top-left, with its font size in
 * px and its left margin in dp (data-margin).
 */
object Svg {
    /**
     * Written as the xmlns attribute of the root svg element.
     */
    private const val NAMESPACE = "http://www.w3.org/2000/svg"
    /**
     * Each match is one command letter plus the numbers before the next letter. For example, "M 10
     * 20 L 30 40" gives M with " 10 20 " and L with " 30 40".
     */
    private val PATH_COMMAND = Regex("([MLQ])([^MLQ]*)")
    /**
     * Spaces and commas both separate numbers, so "1,2 3" gives three values.
     */
    private val SEPARATOR = Regex("[\\s,]+")

    /**
     * Only reads the views, so it may run off the main thread. Creates the parent folders.
     */
    fun saveSvg(activity: MainActivity, path: String, canvas: MyCanvas, editor: SmartBoardEditor) {
        val file = File(path)
        // Creates missing parent folders before the writer opens the file.
        file.parentFile?.mkdirs()
        // use closes the writer even when writing throws.
        file.bufferedWriter().use { writer ->
            val xml = Xml.newSerializer()
            xml.setOutput(writer)
            xml.startDocument("UTF-8", null)
            xml.startTag(null, "svg")
            xml.attribute(null, "xmlns", NAMESPACE)
            xml.attribute(null, "width", canvas.width.toString())
            // Width and height are the canvas size in pixels.
            xml.attribute(null, "height", canvas.height.toString())
            (canvas.background as? ColorDrawable)?.let {
                xml.startTag(null, "rect")
                xml.attribute(null, "width", "100%")
                xml.attribute(null, "height", "100%")
                xml.color("fill", it.color)
                xml.endTag(null, "rect")
            }
            for ((myPath, options) in canvas.mPaths) {
                // Hidden strokes and laser strokes are not saved.
                if (!options.isShowPath || options.isLaser) continue
                val data = StringWriter()
                // Each action writes its own command text, followed by a space. The result must
                // match PATH_COMMAND for toPath to read it back.
                myPath.actions.forEach {
                    it.perform(data)
                    data.write(" ")
                }
                xml.startTag(null, "path")
                xml.attribute(null, "d", data.toString().trim())
                xml.attribute(null, "fill", "none")
                xml.color("stroke", options.color)
                xml.attribute(null, "stroke-width", options.strokeWidth.toString())
                xml.attribute(null, "stroke-linecap", "round")
                xml.attribute(null, "stroke-linejoin", "round")
                xml.endTag(null, "path")
            }
            for (view in editor.addedViews) {
                val textView = view.findViewById<TextView>(R.id.tv_editor)
                // Layout params without margins count as a margin of 0.
                val leftMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                xml.startTag(null, "text")
                // The view's x and y in px, with any translation included.
                xml.attribute(null, "x", view.x.toString())
                xml.attribute(null, "y", view.y.toString())
                // TextView.textSize is in px.
                xml.attribute(null, "font-size", textView.textSize.toString())
                xml.color("fill", textView.currentTextColor)
                // The margin is converted from px to dp and rounded, matching SText's unit.
                xml.attribute(null, "data-margin", ViewUtil.pxToDp(leftMargin.toFloat()).roundToInt().toString())
                xml.text(textView.text.toString())
                xml.endTag(null, "text")
            }
            xml.endTag(null, "svg")
            xml.endDocument()
        }
    }

    /**
     * Must run on the main thread: it adds the strokes to the canvas and the texts to the editor.
     */
    fun loadSvg(activity: MainActivity, file: File, canvas: MyCanvas, editor: SmartBoardEditor) {
        file.bufferedReader().use { reader ->
            val xml = Xml.newPullParser()
            xml.setInput(reader)
            // Only start tags are handled; elements other than rect, path and text are skipped.
            while (xml.next() != XmlPullParser.END_DOCUMENT) {
                if (xml.eventType != XmlPullParser.START_TAG) continue
                when (xml.name) {
                    "rect" -> canvas.updateBackgroundColor(xml.color("fill"))
                    "path" -> canvas.addPath(
                        toPath(xml.getAttributeValue(null, "d")),
                        PaintOptions(xml.color("stroke"), xml.getAttributeValue(null, "stroke-width").toFloat())
                    )
                    "text" -> {
                        // Reads the same attributes saveSvg writes for a text element.
                        val x = xml.getAttributeValue(null, "x").toFloat()
                        val y = xml.getAttributeValue(null, "y").toFloat()
                        // Converts px back to sp; for example, 42 px at a scaledDensity of 3 gives
                        // 14 sp.
                        val textSize = xml.getAttributeValue(null, "font-size").toFloat() /
                                activity.resources.displayMetrics.scaledDensity
                        val color = xml.color("fill")
                        // Kept in dp, as SText expects.
                        val margin = xml.getAttributeValue(null, "data-margin").toInt()
                        // nextText reads the element's content and leaves the parser on its end
                        // tag.
                        editor.addText(SText(xml.nextText(), color, textSize, margin, x, y))
                    }
                }
            }
        }
    }

    /**
     * Rebuilds a stroke from path data; letters other than M, L and Q are not matched and are
     * ignored.
     */
    private fun toPath(data: String) = MyPath().apply {
        PATH_COMMAND.findAll(data).forEach { command ->
            val values = command.groupValues[2].trim().split(SEPARATOR).map { it.toFloat() }
            when (command.groupValues[1]) {
                "M" -> moveTo(values[0], values[1])
                "L" -> lineTo(values[0], values[1])
                "Q" -> quadTo(values[0], values[1], values[2], values[3])
            }
        }
    }

    /**
     * Writes the colour as #RRGGBB in name and its alpha in name-opacity.
     */
    private fun XmlSerializer.color(name: String, color: Int) {
        // Masking drops the alpha; for example, 0x80FF0000 is written as #FF0000 with opacity
        // 128/255, about 0.502.
        attribute(null, name, String.format("#%06X", color and 0xFFFFFF))
        attribute(null, "$name-opacity", (Color.alpha(color) / 255f).toString())
    }

    /**
     * Parses the RGB value, then replaces its alpha. A missing opacity counts as 1, and 0.502 ×
     * 255 rounds back to 128.
     */
    private fun XmlPullParser.color(name: String): Int = ColorUtils.setAlphaComponent(
        Color.parseColor(getAttributeValue(null, name)),
        ((getAttributeValue(null, "$name-opacity")?.toFloat() ?: 1f) * 255).roundToInt()
    )

    /**
     * A text of the editor. color -1 means none was given; x and y -1 mean centred; textSize is in
     * sp and margin, the left margin, in dp.
     */
    data class SText(
        val text: String = "",
        val color: Int = -1,
        val textSize: Float = Define.Board.BRUSH_TEXT_SIZE_DEFAULT,
        val margin: Int = 0,
        val x: Float = -1f,
        val y: Float = -1f
    ) : Serializable
}
