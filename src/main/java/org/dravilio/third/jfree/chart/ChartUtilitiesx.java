/*
 * Adds GIF output to JFreeChart's ChartUtilities. Charts are rendered into a BufferedImage and
 * encoded through EncoderUtil under the "gif" format key. Each encoding path first calls
 * addGIFEncoder so that ImageEncoderFactory maps "gif" to GIFEncoderAdapter. The chart-writing
 * paths also call makeGIFTransparent first, which changes the caller's chart. The save variants
 * open a buffered file stream, delegate to the matching write method and close the stream in a
 * finally block.
 */
package org.dravilio.third.jfree.chart;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;

public abstract class ChartUtilitiesx extends org.jfree.chart.ChartUtilities {

	/**
	 * Read by addGIFEncoder to decide whether to register the GIF encoder with the factory.
	 */
	private static boolean isGIFEncoderAdded = false;

	private static void addGIFEncoder() {
		if (!isGIFEncoderAdded) {
			org.jfree.chart.encoders.ImageEncoderFactory.setImageEncoder("gif",
					org.dravilio.third.jfree.chart.encoders.GIFEncoderAdapter.class.getName());
		}
	}

	/**
	 * Gives a chart that has no background paint a fully transparent colour (alpha 0). This
	 * changes the passed chart and stays on it after the call. A chart that already has a
	 * background keeps it.
	 */
	private static void makeGIFTransparent(final JFreeChart chart) {
		if (chart.getBackgroundPaint() == null) {
			chart.setBackgroundPaint(new java.awt.Color(0, 0, 0, 0));
		}
	}

	public static void writeChartAsGIF(
			final OutputStream out, final JFreeChart chart, final int width, final int height)
			throws IOException {
		writeChartAsGIF(out, chart, width, height, null);
	}

	public static void writeChartAsPNG(
			final OutputStream out, final JFreeChart chart, final int width, final int height,
			final boolean encodeAlpha, final int compression) throws IOException {
		// Delegates to the inherited PNG writer with null rendering info.
		writeChartAsPNG(out, chart, width, height, null, encodeAlpha, compression);
	}

	public static void writeChartAsGIF(
			final OutputStream out, final JFreeChart chart, final int width, final int height,
			final ChartRenderingInfo info) throws IOException {
		if (out == null) {
			throw new IllegalArgumentException("输出流参数不应为空。");
		}
		if (chart == null) {
			throw new IllegalArgumentException("图像参数不应为空。");
		}
		makeGIFTransparent(chart);
		// When info is not null, JFreeChart fills it with rendering details during this call.
		final BufferedImage bufferedImage = chart.createBufferedImage(width, height, info);
		addGIFEncoder();
		org.jfree.chart.encoders.EncoderUtil.writeBufferedImage(bufferedImage, "gif", out);
	}

	public static void writeChartAsGIF(OutputStream out, JFreeChart chart, int width,
			int height, ChartRenderingInfo info, boolean encodeAlpha, int compression
	)
			throws IOException {
		if (out == null) {
			throw new IllegalArgumentException("输出流参数不应为空。");
		}
		if (chart == null) {
			throw new IllegalArgumentException("图像参数不应为空。");
		}
		makeGIFTransparent(chart);
		// An ARGB image keeps the transparent background as alpha; encodeAlpha and compression are
		// passed on to the encoder.
		BufferedImage chartImage = chart.createBufferedImage(width,
				height, BufferedImage.TYPE_INT_ARGB, info);
		writeBufferedImageAsGIF(out, chartImage, encodeAlpha, compression);
	}

	public static void writeScaledChartAsGIF(
			final OutputStream out, final JFreeChart chart, final int width, final int height,
			final int widthScaleFactor, final int heightScaleFactor)
			throws IOException {
		if (out == null) {
			throw new IllegalArgumentException("输出流参数不应为空。");
		}
		if (chart == null) {
			throw new IllegalArgumentException("图像参数不应为空。");
		}
		makeGIFTransparent(chart);

		// The multiplication is done in int before widening, so width 400 with factor 2 gives an
		// 800-pixel image; very large products overflow int.
		final double desiredWidth = width * widthScaleFactor;
		final double desiredHeight = height * heightScaleFactor;
		final double defaultWidth = width;
		final double defaultHeight = height;
		// Scaling is skipped only when both factors are exactly 1.
		final boolean scale = (widthScaleFactor != 1 || heightScaleFactor != 1);
                                       /* Scale to have desired output size: */
		final double scaleX = desiredWidth / defaultWidth;
		final double scaleY = desiredHeight / defaultHeight;

		final BufferedImage image = new BufferedImage(
				(int) desiredWidth, (int) desiredHeight, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = image.createGraphics();
		if (scale) {
			AffineTransform saved =
					g2.getTransform();  // save the initial transform from Graphics2D
			// The transform must be applied before draw so that drawing at the default size fills
			// the larger image.
			g2.transform(AffineTransform.getScaleInstance(scaleX, scaleY));
			chart.draw(
					g2, new Rectangle2D.Double(0, 0, defaultWidth, defaultHeight), null, null);
			g2.setTransform(saved);  // restore the default transform
			g2.dispose();
		} else {
			chart.draw(g2, new Rectangle2D.Double(0, 0, defaultWidth, defaultHeight), null, null);
			g2.dispose();
		}

		// The whole image is encoded in memory and written in one call; out is neither flushed nor
		// closed here.
		out.write(encodeAsGIF(image));
	}

	public static void saveChartAsGIF(File file, JFreeChart chart, int width,
			int height) throws IOException {
		saveChartAsGIF(file, chart, width, height, null);
	}

	public static void saveChartAsGIF(File file, JFreeChart chart, int width,
			int height, ChartRenderingInfo info)
			throws IOException {
		if (file == null) {
			throw new IllegalArgumentException("文件参数不应为空。");
		}
		// Closing in finally releases the file handle even when rendering or encoding fails; the
		// IOException still reaches the caller.
		OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
		try {
			writeChartAsGIF(out, chart, width, height, info);
		} finally {
			out.close();
		}
	}

	public static void saveChartAsGIF(File file, JFreeChart chart, int width,
			int height, ChartRenderingInfo info, boolean encodeAlpha,
			int compression) throws IOException {
		if (file == null) {
			throw new IllegalArgumentException("文件参数不应为空。");
		}
		if (chart == null) {
			throw new IllegalArgumentException("图像参数不应为空。");
		}
		// Same pattern as the shorter overload: the stream is closed in finally whether or not
		// writing succeeds.
		OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
		try {
			writeChartAsGIF(out, chart, width, height, info, encodeAlpha,
					compression);
		} finally {
			out.close();
		}
	}

	public static void writeBufferedImageAsGIF(OutputStream out,
			BufferedImage image) throws IOException {
		addGIFEncoder();
		org.jfree.chart.encoders.EncoderUtil.writeBufferedImage(image, "gif", out);
	}

	public static void writeBufferedImageAsGIF(OutputStream out,
			BufferedImage image, boolean encodeAlpha, int compression) throws IOException {
		addGIFEncoder();
		// Compression and encodeAlpha are passed in the order EncoderUtil's signature expects.
		org.jfree.chart.encoders.EncoderUtil.writeBufferedImage(image, "gif", out, compression, encodeAlpha);
	}

	public static byte[] encodeAsGIF(BufferedImage image) throws IOException {
		addGIFEncoder();
		// Returns the complete GIF as a byte array instead of streaming it.
		return org.jfree.chart.encoders.EncoderUtil.encode(image, "gif");
	}

	public static byte[] encodeAsGIF(BufferedImage image, boolean encodeAlpha,
			int compression) throws IOException {
		addGIFEncoder();
		return org.jfree.chart.encoders.EncoderUtil.encode(image, "gif", compression, encodeAlpha);
	}
}
