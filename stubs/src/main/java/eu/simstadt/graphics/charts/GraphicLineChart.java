// Stand-in for the host SimStadt's renderer: a line chart, whose points are written to <title>.csv in the step's folder.
package eu.simstadt.graphics.charts;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Locale;
import java.util.function.Supplier;

public class GraphicLineChart implements Graphic {
	private final Path file;

	public GraphicLineChart(int lines, Supplier<Path> folder, String title, String xLabel, String yLabel, String unit) {
		file = folder.get().resolve(title + ".csv");
		write(xLabel + ";" + yLabel + " [" + unit + "]\n", StandardOpenOption.TRUNCATE_EXISTING);
	}

	public void add(double x, double y) {
		write(String.format(Locale.ROOT, "%s;%.4f%n", x, y), StandardOpenOption.APPEND);
	}

	private void write(String text, StandardOpenOption option) {
		try {
			Files.writeString(file, text, StandardOpenOption.CREATE, StandardOpenOption.WRITE, option);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
