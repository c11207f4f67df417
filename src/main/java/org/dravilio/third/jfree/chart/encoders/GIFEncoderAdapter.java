/*
 * Adapts ImageIO's GIF writer to JFreeChart's ImageEncoder. Both encode methods share the stream
 * variant. Quality and alpha are only stored and read back; the writer never sees them.
 */
package org.dravilio.third.jfree.chart.encoders;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import org.jfree.chart.encoders.ImageEncoder;

/**
 * JFreeChart的GIF编码器，通过javax.imageio编码
 */
public class GIFEncoderAdapter implements ImageEncoder {
	/** GIF无质量参数，仅保存 */
	private float quality = 0.0f;
	/**
	 * Stored only: encode ignores it.
	 */
	private boolean encodingAlpha = false;

	/**
	 * Encodes into an in-memory buffer and returns its bytes.
	 */
	public byte[] encode(BufferedImage bufferedImage) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		encode(bufferedImage, out);
		return out.toByteArray();
	}

	public void encode(BufferedImage bufferedImage, OutputStream outputStream) throws IOException {
		if (bufferedImage == null) {
			throw new IllegalArgumentException("图像参数不应为空。");
		}
		if (outputStream == null) {
			throw new IllegalArgumentException("输出流参数不应为空。");
		}
		// ImageIO.write returns false when no installed writer accepts this image for "gif". That
		// case becomes an IOException. The output stream is left open.
		if (!ImageIO.write(bufferedImage, "gif", outputStream)) {
			throw new IOException("没有可用的GIF编码器。");
		}
	}

	public float getQuality() {
		return quality;
	}

	public void setQuality(float quality) {
		this.quality = quality;
	}

	public boolean isEncodingAlpha() {
		return encodingAlpha;
	}

	public void setEncodingAlpha(boolean encodingAlpha) {
		this.encodingAlpha = encodingAlpha;
	}
}
