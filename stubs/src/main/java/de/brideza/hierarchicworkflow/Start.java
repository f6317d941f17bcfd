// Stand-in for the host SimStadt: the start that finds a workflow, sets its step parameters and runs it on a CityGML file.
package de.brideza.hierarchicworkflow;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.time.LocalDate;
import java.util.List;
import java.util.ServiceLoader;
import java.util.stream.Collectors;

public final class Start {
	private Start() {
	}

	/** {@code <workflow name or provider class> <CityGML file> [StepClass.property=value ...] [-StepClass ...]} */
	public static void main(String[] args) {
		try {
			Workflow<?, ?, ?> workflow = run(args);
			System.out.println("Results are in " + workflow.getLocation().toAbsolutePath());
		} catch (IllegalArgumentException e) {
			System.err.println(e.getMessage());
			System.exit(2);
		} catch (Exception e) {
			System.err.println("The workflow failed: " + e);
			System.exit(1);
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Workflow<?, ?, ?> run(String... args) throws Exception {
		List<WorkflowProvider> providers = ServiceLoader.load(WorkflowProvider.class).stream()
				.map(ServiceLoader.Provider::get).collect(Collectors.toList());
		if (args.length < 2) {
			throw new IllegalArgumentException("Usage: <workflow> <CityGML file> [StepClass.property=value ...] [-StepClass ...]");
		}
		WorkflowProvider provider = providers.stream()
				.filter(p -> p.workflowName().equals(args[0]) || p.getClass().getSimpleName().equals(args[0])
						|| p.getClass().getName().equals(args[0]))
				.findFirst().orElseThrow(() -> new IllegalArgumentException("No workflow '" + args[0] + "'. Workflows:\n  "
						+ providers.stream().map(WorkflowProvider::workflowName).collect(Collectors.joining("\n  "))));
		Workflow workflow = provider.buildWorkflow();
		for (int i = 2; i < args.length; i++) {
			String arg = args[i];
			String stepClass = arg.replaceFirst("^-", "").replaceFirst("[.=].*", "");
			List<WorkflowStep<?, ?, ?>> steps = (List<WorkflowStep<?, ?, ?>>) workflow.tree()
					.filter(s -> s.getClass().getSimpleName().equals(stepClass)).collect(Collectors.toList());
			if (steps.isEmpty()) {
				throw new IllegalArgumentException("'" + provider.workflowName() + "' has no step " + stepClass + " (" + arg + ")");
			}
			for (WorkflowStep<?, ?, ?> step : steps) {
				if (arg.startsWith("-")) {
					step.ticked = false;
				} else {
					set(step, arg.substring(stepClass.length() + 1));
				}
			}
		}
		File file = new File(args[1]).getAbsoluteFile();
		workflow.run(file.getParentFile().toPath(), provider.shortName(), file);
		return workflow;
	}

	private static void set(Object step, String assignment) throws Exception {
		String[] nameAndValue = assignment.split("=", 2);
		for (PropertyDescriptor property : Introspector.getBeanInfo(step.getClass()).getPropertyDescriptors()) {
			if (property.getName().equals(nameAndValue[0]) && property.getWriteMethod() != null && nameAndValue.length == 2) {
				property.getWriteMethod().invoke(step, convert(property.getPropertyType(), nameAndValue[1]));
				return;
			}
		}
		throw new IllegalArgumentException(step.getClass().getSimpleName() + " has no parameter '" + assignment + "'");
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object convert(Class<?> type, String value) {
		if (type == int.class || type == Integer.class) {
			return Integer.valueOf(value);
		} else if (type == float.class || type == Float.class) {
			return Float.valueOf(value);
		} else if (type == boolean.class || type == Boolean.class) {
			return Boolean.valueOf(value);
		} else if (type == LocalDate.class) {
			return LocalDate.parse(value);
		} else if (type.isEnum()) {
			return Enum.valueOf((Class) type, value);
		}
		return value;
	}
}
