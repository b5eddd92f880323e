/*
 * Replaces the sra.smalltalk library class StObject: a small stand-in written from its callers,
 * holding only the members this program calls.
 */
package sra.smalltalk;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Hashtable;

/**
 * The root of the Smalltalk-like classes: symbols, reflective sends, copying and printing.
 */
public class StObject implements Cloneable {
	private static final Hashtable Symbols = new Hashtable();

	public StObject() {
		super();
	}

	/**
	 * Answers the one symbol of that name, so aspects can be compared with ==.
	 */
	public static StSymbol $(String aString) {
		synchronized (Symbols) {
			StSymbol aSymbol = (StSymbol) Symbols.get(aString);
			if (aSymbol == null) {
				aSymbol = new StSymbol(aString);
				Symbols.put(aString, aSymbol);
			}
			return aSymbol;
		}
	}

	public static Object _New(Class aClass) {
		try {
			return aClass.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw _Unwrap(e);
		}
	}

	/**
	 * Evaluates the public static method of aClass with no arguments.
	 */
	public static Object _Perform(Class aClass, String selector) {
		Method aMethod = _MethodFor(aClass, selector);
		if (!Modifier.isStatic(aMethod.getModifiers()))
			throw new SmalltalkException(aClass.getName() + " has no static " + selector);
		return _Invoke(aMethod, null);
	}

	/**
	 * Sends the public method named selector, with no arguments, to the receiver.
	 */
	public Object perform_(String selector) {
		return _Invoke(_MethodFor(this.getClass(), selector), this);
	}

	private static Method _MethodFor(Class aClass, String selector) {
		try {
			Method aMethod = aClass.getMethod(selector, new Class[0]);
			aMethod.setAccessible(true);
			return aMethod;
		} catch (NoSuchMethodException e) {
			throw new SmalltalkException(aClass.getName() + " does not understand " + selector);
		}
	}

	private static Object _Invoke(Method aMethod, Object receiver) {
		try {
			return aMethod.invoke(receiver, new Object[0]);
		} catch (Exception e) {
			throw _Unwrap(e);
		}
	}

	/**
	 * An error raised by the method itself passes unchanged; other failures are wrapped.
	 */
	private static RuntimeException _Unwrap(Exception e) {
		Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
		if (cause instanceof Error) throw (Error) cause;
		if (cause instanceof RuntimeException) return (RuntimeException) cause;
		return new SmalltalkException(cause);
	}

	public Object copy() {
		try {
			return this.clone();
		} catch (CloneNotSupportedException e) {
			throw new SmalltalkException(e);
		}
	}

	public void printOn_(Writer aWriter) throws IOException {
		String name = this.getClass().getName();
		name = name.substring(name.lastIndexOf('.') + 1);
		aWriter.write(("AEIOU".indexOf(name.charAt(0)) < 0 ? "a " : "an ") + name);
	}

	public String toString() {
		StringWriter aWriter = new StringWriter();
		try {
			this.printOn_(aWriter);
		} catch (IOException e) {
			throw new SmalltalkException(e);
		}
		return aWriter.toString();
	}

	/**
	 * Hears a change of an object this one depends on; nothing by default.
	 */
	public void update_(DependentEvent evt) {
	}
}
