/*
 * Renders one pie chart through ChartUtilitiesx's PNG and GIF writers and checks only the first
 * four bytes of each output against that format's signature.
 */
package org.dravilio.third.jfree.chart;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.data.general.DefaultPieDataset;
import org.junit.Test;

public class ChartUtilitiesxTest {

	@Test
	public void pngMethodWritesPngAndGifMethodsGif() throws Exception {
		DefaultPieDataset data = new DefaultPieDataset();
		data.setValue("a", 1);
		data.setValue("b", 2);
		JFreeChart chart = ChartFactory.createPieChart("pie", data, true, false, false);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ChartUtilitiesx.writeChartAsPNG(png, chart, 200, 100, false, 9);
		// ISO-8859-1 maps each byte to the char of the same value, so the PNG signature's leading
		// 0x89 byte can be compared as a char.
		assertEquals("\u0089PNG", new String(png.toByteArray(), 0, 4, "ISO-8859-1"));
		ByteArrayOutputStream gif = new ByteArrayOutputStream();
		ChartUtilitiesx.writeChartAsGIF(gif, chart, 200, 100);
		assertEquals("GIF8", new String(gif.toByteArray(), 0, 4, "ISO-8859-1"));
	}
}
