package sra.isr.system.support;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Vector;

import sra.smalltalk.StObject;

/**
 * The examples of a subclass are its public static methods without arguments that answer a
 * boolean; making an instance runs them all, in name order.
 */
public class IsrTestExamples extends StObject {

	public IsrTestExamples() {
		super();
		// getClass() answers the subclass, so each subclass runs its own examples.
		IsrTestExamples.ExecuteMethods(this.getClass());
	}

	public static void ExecuteMethods(Class aClass) {
		String[] methodNames = IsrTestExamples.GetStaticMethodNamesFor(aClass);
		for (int i = 0; i < methodNames.length; i++) {
			StObject._Perform(aClass, methodNames[i]);
		}
	}

	public static String[] GetStaticMethodNamesFor(Class aClass) {
		// Declared methods only, so examples a superclass declares are not run for a subclass.
		Method[] methods = aClass.getDeclaredMethods();
		Vector names = new Vector();
		for (int i = 0; i < methods.length; i++) {
			int modifiers = methods[i].getModifiers();
			// Boolean.TYPE is the primitive boolean, so a method answering a Boolean object is not
			// an example.
			if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers)
					&& methods[i].getParameterTypes().length == 0
					&& methods[i].getReturnType() == Boolean.TYPE) {
				names.addElement(methods[i].getName());
			}
		}
		String[] methodNames = new String[names.size()];
		names.copyInto(methodNames);
		// getDeclaredMethods has no fixed order; sorting fixes it, by string, so "Example10" runs
		// before "Example2".
		Arrays.sort(methodNames);
		return methodNames;
	}
}
