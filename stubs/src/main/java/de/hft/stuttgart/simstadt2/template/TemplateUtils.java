// Stand-in for the host SimStadt: Handlebars templates, on the real Handlebars library.
package de.hft.stuttgart.simstadt2.template;

import com.github.jknack.handlebars.Context;
import com.github.jknack.handlebars.Handlebars;
import com.github.jknack.handlebars.Template;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

public final class TemplateUtils {
	private static final Handlebars HANDLEBARS = new Handlebars();

	private TemplateUtils() {
	}

	public static Template loadTemplate(Path path) throws IOException {
		return defineTemplate(Files.readString(path));
	}

	public static Template defineTemplate(String text) throws IOException {
		return HANDLEBARS.compileInline(text);
	}

	public static Context getContext() {
		return Context.newContext(new HashMap<String, Object>());
	}

	public static String removeTemplateExtension(String filename) {
		return filename.replaceFirst("\\.hbs$", "");
	}
}
